// Stand-in for androidx.viewbinding (Android Gradle Plugin view binding runtime): the interface
// that every generated *Binding class in databinding/ implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {

    /**
     * The root view of the inflated layout.
     */
    View getRoot();
}
