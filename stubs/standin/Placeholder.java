/*
 * Shared by the ad and content SDK stand-ins in stubs/, not part of any SDK: the plain placeholder that a
 * stand-in ad shows in place of an ad, and the page that a stand-in content widget hands back.
 */
package standin;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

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

    /** A Fragment showing [word] on a solid light grey. */
    public static Fragment page(String word) {
        Fragment fragment = new Page();
        Bundle arguments = new Bundle();
        arguments.putString("word", word);
        fragment.setArguments(arguments);
        return fragment;
    }

    /** The Fragment that page hands back. */
    public static class Page extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            view.setText(requireArguments().getString("word"));
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(Color.LTGRAY);
            return view;
        }
    }
}
