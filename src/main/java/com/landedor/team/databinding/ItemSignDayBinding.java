/*
 * Wraps the item_sign_day layout, a LinearLayout root with a day label and a money label, in a
 * holder of typed view references. Inflation goes through an inflate overload into bind, which
 * checks that each child id exists and otherwise throws with the name of the missing id. The
 * dayContainer field is the root view itself, not a separate child.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;

public final class ItemSignDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dayContainer;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView moneyText;

  private ItemSignDayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dayContainer,
      @NonNull TextView dayText, @NonNull TextView moneyText) {
    this.rootView = rootView;
    this.dayContainer = dayContainer;
    this.dayText = dayText;
    this.moneyText = moneyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no layout parameters. The container
    // that later receives the view supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching happens through addView, which fails on a null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sign_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignDayBinding bind(@NonNull View rootView) {
    // The root is cast before any child lookup, so a root of another type fails with
    // ClassCastException first. dayContainer and rootView end up as the same object.
    LinearLayout dayContainer = (LinearLayout) rootView;

    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so the label may sit at any depth
      // in the layout.
      id = R.id.tv_day;
      TextView dayText = rootView.findViewById(id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.tv_day_money;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      return new ItemSignDayBinding((LinearLayout) rootView, dayContainer, dayText, moneyText);
    }
    // Only reachable after a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
