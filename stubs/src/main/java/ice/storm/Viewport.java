// Plain stand-in of the HTML browser's viewport handle (outside code not served): a named area of
// a page shown in a container that the application creates.
package ice.storm;

public class Viewport {

    private final String id;

    public Viewport(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
