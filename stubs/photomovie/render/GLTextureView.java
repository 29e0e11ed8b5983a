// Plain stand-in for photomovie.render.GLTextureView (the PhotoMovie GL library, not served by any
// registry here): the surface a movie is shown on. No GL thread is run.
package photomovie.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class GLTextureView extends TextureView {
    public GLTextureView(Context context) {
        super(context);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
