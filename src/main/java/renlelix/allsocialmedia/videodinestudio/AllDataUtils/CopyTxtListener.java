/*
 * Listener for clipboard primary-clip changes; it adds no methods of its own.
 */
package renlelix.allsocialmedia.videodinestudio.AllDataUtils;

import android.content.ClipboardManager;

public interface CopyTxtListener extends ClipboardManager.OnPrimaryClipChangedListener {
}
