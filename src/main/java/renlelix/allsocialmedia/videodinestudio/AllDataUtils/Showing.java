/*
 * Creates one shared instance on the first getInstance call; it holds no state.
 */
package renlelix.allsocialmedia.videodinestudio.AllDataUtils;

public class Showing {
    private static Showing instance;

    public static Showing getInstance() {
        if (instance == null) {
            instance = new Showing();
        }
        return instance;
    }
}
