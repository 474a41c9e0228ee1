/*
 * Screen that the rvTikTok tile opens, with a CopyIntent link extra.
 */
package renlelix.allsocialmedia.videodinestudio.AllMainPages;

import androidx.appcompat.app.AppCompatActivity;

public class VideoTiktokDownload extends AppCompatActivity {
}
