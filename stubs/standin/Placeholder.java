/*
 * Shared by the ad SDK stand-ins in stubs/, not part of any SDK: the plain placeholder that a stand-in ad
 * shows in place of an ad.
 */
package standin;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class Placeholder {

    private Placeholder() {
    }

    /** Makes [view] a solid grey box with the word 广告 in white; a tap goes to [onClick]. */
    public static <T extends TextView> T ad(T view, View.OnClickListener onClick) {
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.GRAY);
        view.setOnClickListener(onClick);
        return view;
    }
}
