/*
 * Collects the views of the dialog_new_user_question layout into one holder rooted in a
 * RelativeLayout. The inflate overloads build the view tree and hand it to bind, which resolves
 * twelve children by id, takes the root itself as rlContent, and only then calls the private
 * constructor. Any child that cannot be found stops the chain at that point and raises an
 * exception naming the id, so a returned binding always has every field set. Fields are final and
 * set once, so callers read them directly instead of calling findViewById.
 */
package com.landedor.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.landedor.team.R;
import com.landedor.team.widget.NoDoubleClickButton;

public final class DialogNewUserQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoDoubleClickButton btGoonAnswer;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivUserClose;

  /**
   * Not a child: bind assigns the root view here, so it is the same object as getRoot().
   */
  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Returned as found; the binding sets no adapter or layout manager on either RecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerViewAge;

  @NonNull
  public final RecyclerView recyclerViewSex;

  @NonNull
  public final RelativeLayout rlSuccess;

  @NonNull
  public final TextView tvAgeTip;

  @NonNull
  public final TextView tvContentFirst;

  @NonNull
  public final TextView tvContentSecond;

  @NonNull
  public final TextView tvContentThird;

  @NonNull
  public final TextView tvSexTip;

  @NonNull
  public final TextView tvTitle;

  private DialogNewUserQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull NoDoubleClickButton btGoonAnswer, @NonNull ImageView ivTitle,
      @NonNull ImageView ivUserClose, @NonNull RelativeLayout rlContent,
      @NonNull RecyclerView recyclerViewAge, @NonNull RecyclerView recyclerViewSex,
      @NonNull RelativeLayout rlSuccess, @NonNull TextView tvAgeTip,
      @NonNull TextView tvContentFirst, @NonNull TextView tvContentSecond,
      @NonNull TextView tvContentThird, @NonNull TextView tvSexTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btGoonAnswer = btGoonAnswer;
    this.ivTitle = ivTitle;
    this.ivUserClose = ivUserClose;
    this.rlContent = rlContent;
    this.recyclerViewAge = recyclerViewAge;
    this.recyclerViewSex = recyclerViewSex;
    this.rlSuccess = rlSuccess;
    this.tvAgeTip = tvAgeTip;
    this.tvContentFirst = tvContentFirst;
    this.tvContentSecond = tvContentSecond;
    this.tvContentThird = tvContentThird;
    this.tvSexTip = tvSexTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, which would make it return the parent instead of
    // the root; the manual addView below then attaches, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_user_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserQuestionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in the order the fields are declared and the first failure wins, so with both
    // tv_age_tip and tv_title absent the message names tv_age_tip.
    missingId: {
      id = R.id.bt_goon_answer;
      NoDoubleClickButton btGoonAnswer = rootView.findViewById(id);
      if (btGoonAnswer == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_user_close;
      ImageView ivUserClose = rootView.findViewById(id);
      if (ivUserClose == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot break out; it throws
      // ClassCastException if the root is not a RelativeLayout, and only after the three lookups
      // above have passed.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.recycler_view_age;
      RecyclerView recyclerViewAge = rootView.findViewById(id);
      if (recyclerViewAge == null) {
        break missingId;
      }

      id = R.id.recycler_view_sex;
      RecyclerView recyclerViewSex = rootView.findViewById(id);
      if (recyclerViewSex == null) {
        break missingId;
      }

      id = R.id.rl_success;
      RelativeLayout rlSuccess = rootView.findViewById(id);
      if (rlSuccess == null) {
        break missingId;
      }

      id = R.id.tv_age_tip;
      TextView tvAgeTip = rootView.findViewById(id);
      if (tvAgeTip == null) {
        break missingId;
      }

      id = R.id.tv_content_first;
      TextView tvContentFirst = rootView.findViewById(id);
      if (tvContentFirst == null) {
        break missingId;
      }

      id = R.id.tv_content_second;
      TextView tvContentSecond = rootView.findViewById(id);
      if (tvContentSecond == null) {
        break missingId;
      }

      id = R.id.tv_content_third;
      TextView tvContentThird = rootView.findViewById(id);
      if (tvContentThird == null) {
        break missingId;
      }

      id = R.id.tv_sex_tip;
      TextView tvSexTip = rootView.findViewById(id);
      if (tvSexTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Constructor arguments follow field order, with the root passed twice: once as the view
      // behind getRoot and once as rlContent.
      return new DialogNewUserQuestionBinding((RelativeLayout) rootView, btGoonAnswer, ivTitle,
          ivUserClose, rlContent, recyclerViewAge, recyclerViewSex, rlSuccess, tvAgeTip,
          tvContentFirst, tvContentSecond, tvContentThird, tvSexTip, tvTitle);
    }
    // id here always belongs to the lookup that broke out, because each break comes right after
    // its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
