// Stand-in for Glide's entry point (Glide.with): a request manager for a fragment or context.
package b.c.a;

import android.content.Context;
import android.support.v4.app.Fragment;

public class i_2 {
    public static RequestManager a(Fragment fragment) {
        return a(fragment.j());
    }

    public static RequestManager a(Context context) {
        return new RequestManager();
    }
}
