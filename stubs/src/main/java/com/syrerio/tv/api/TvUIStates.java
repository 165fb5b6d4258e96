// Stand-in replacement of the topology viewer's display state of a link (outside code not
// served); helper type of this replacement that keeps the visibility the console sets.
package com.syrerio.tv.api;

public class TvUIStates {

    private int visibility = 1;

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }
}
