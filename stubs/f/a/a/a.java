// Stand-in for the image-preview library's builder (f.a.a.a), which no registry serves here: set the
// activity, the image list and the start index, then K() opens PreviewActivity on that image.
package f.a.a;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class a {
    private Activity activity;
    private int index;
    private ArrayList<String> images = new ArrayList<>();

    public static a l() {
        return new a();
    }

    public a F(Activity activity) {
        this.activity = activity;
        return this;
    }

    public a G(List<String> images) {
        this.images = new ArrayList<>(images);
        return this;
    }

    public a H(int index) {
        this.index = index;
        return this;
    }

    /** A display switch of the library; this preview has no such option. */
    public a I(boolean enabled) {
        return this;
    }

    /** A display switch of the library; this preview has no such option. */
    public a J(boolean enabled) {
        return this;
    }

    public void K() {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putStringArrayListExtra(PreviewActivity.EXTRA_IMAGES, images);
        intent.putExtra(PreviewActivity.EXTRA_INDEX, index);
        activity.startActivity(intent);
    }
}
