/*
 * Empty class with no fields, methods or behaviour.
 */
package renlelix.allsocialmedia.videodinestudio.AllMainPages;

public class ProLoadData {
}
