/*
 * Binding for the menu_app layout. The constructor looks up the seven tile views once, by id,
 * under the root and keeps them in final fields. Every data binding hook is a no-op, so there is
 * never anything to execute, invalidate or mark as pending.
 */
package renlelix.allsocialmedia.videodinestudio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import renlelix.allsocialmedia.videodinestudio.R;

/**
 * The binding of layout menu_app, written in place of the data binding compiler's: the layout has
 * no variables, so the binding only holds its tiles.
 */
public class MenuAppBinding extends ViewDataBinding {
    public final TextView rvLikee;
    public final TextView rvInsta;
    public final TextView rvWhatsApp;
    public final TextView rvTikTok;
    public final TextView rvFB;
    public final TextView rvTwitter;
    public final TextView rvGallery;

    public MenuAppBinding(DataBindingComponent component, View root) {
        // The 0 is the number of observed local fields, so onFieldChange has nothing to watch.
        super(component, root, 0);
        // findViewById returns null when no view under root has that id, so a tile field is null
        // if the menu_app layout drops the id.
        rvLikee = root.findViewById(R.id.rvLikee);
        rvInsta = root.findViewById(R.id.rvInsta);
        rvWhatsApp = root.findViewById(R.id.rvWhatsApp);
        rvTikTok = root.findViewById(R.id.rvTikTok);
        rvFB = root.findViewById(R.id.rvFB);
        rvTwitter = root.findViewById(R.id.rvTwitter);
        rvGallery = root.findViewById(R.id.rvGallery);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The layout declares no variables, so every setVariable call is rejected with false.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
