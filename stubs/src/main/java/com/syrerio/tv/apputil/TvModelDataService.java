// Stand-in replacement of the topology viewer's model data service (outside code not served);
// helper type of this replacement: the standard resource type and status lists.
package com.syrerio.tv.apputil;

import com.syrerio.tv.api.TvResTypeList;
import com.syrerio.tv.api.TvStatusList;
import com.syrerio.tv.reuse.gen.MetaData;
import java.awt.Color;

public class TvModelDataService {

    /** Status values and their colours: 0 normal, 1 warning, 5 critical. */
    private static final long[] STATES = {0L, 1L, 5L};
    private static final Color[] COLORS = {new Color(0, 160, 0), new Color(230, 180, 0), Color.red};

    public TvResTypeList standardResTypeList() {
        return new TvResTypeList();
    }

    public TvStatusList standardStatusList(boolean withColors) {
        TvStatusList list = new TvStatusList();
        for (int i = 0; i < STATES.length; i++) {
            MetaData.AField status = new MetaData.AField(Long.toString(STATES[i]));
            if (withColors) {
                status.setObject("color", COLORS[i]);
            }
            list.add(status);
        }
        return list;
    }

    /** The colour of a status value; grey for one not in the list. */
    public static Color statusColor(long status) {
        for (int i = 0; i < STATES.length; i++) {
            if (STATES[i] == status) {
                return COLORS[i];
            }
        }
        return Color.gray;
    }
}
