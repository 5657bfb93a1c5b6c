/*
 * Binds the view tree of the page_user_profile_interests layout to typed fields, so callers reach
 * its 37 child views without doing their own lookups. A caller either calls inflate, which builds
 * the tree from the layout and hands its root to bind, or calls bind directly on a root it already
 * has. bind looks up every child by id in a fixed order. It stops at the first one not found and
 * throws a NullPointerException naming that id. Only when all are found does it call the private
 * constructor, which stores each view in a final field that getRoot and the public fields then
 * expose.
 */
package com.dorrira.mychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrira.mychat.R;

/**
 * Holds nothing beyond the view references fixed at construction: no listeners, adapters or
 * values, so reading or writing the views' contents always goes through the fields directly.
 */
public final class PageUserProfileInterestsBinding implements ViewBinding {
  /**
   * The view that bind received, cast to NestedScrollView; getRoot returns this so a caller can
   * place the whole page in a window or container.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText category1;

  @NonNull
  public final EditText category2;

  @NonNull
  public final EditText category3;

  @NonNull
  public final EditText category4;

  /**
   * The interests and category fields are numbered one to four, while names, orgNames,
   * pastCategory and type run to three. bind requires each numbered view to exist, so a layout
   * that drops interests4 fails to bind rather than yielding a shorter set.
   */
  @NonNull
  public final EditText interests1;

  @NonNull
  public final EditText interests2;

  @NonNull
  public final EditText interests3;

  @NonNull
  public final EditText interests4;

  /**
   * languageMain, languageSecond and languageThird are EditText views. The spinnerLang fields
   * further down are separate fields, and nothing in this class ties one to the other.
   */
  @NonNull
  public final EditText languageMain;

  @NonNull
  public final EditText languageSecond;

  @NonNull
  public final EditText languageThird;

  @NonNull
  public final EditText names1;

  @NonNull
  public final EditText names2;

  @NonNull
  public final EditText names3;

  @NonNull
  public final EditText orgNames1;

  @NonNull
  public final EditText orgNames2;

  @NonNull
  public final EditText orgNames3;

  @NonNull
  public final EditText pastCategory1;

  @NonNull
  public final EditText pastCategory2;

  @NonNull
  public final EditText pastCategory3;

  /**
   * From here on, all but the last four fields hold Spinner views. bind casts what it finds under
   * each spinner id to Spinner, so the layout must use that class or a subclass under these ids.
   */
  @NonNull
  public final Spinner spinnerCat1;

  @NonNull
  public final Spinner spinnerCat2;

  @NonNull
  public final Spinner spinnerCat3;

  @NonNull
  public final Spinner spinnerCat4;

  @NonNull
  public final Spinner spinnerLangMain;

  @NonNull
  public final Spinner spinnerLangSecond;

  @NonNull
  public final Spinner spinnerLangThird;

  @NonNull
  public final Spinner spinnerPastCat1;

  @NonNull
  public final Spinner spinnerPastCat2;

  @NonNull
  public final Spinner spinnerPastCat3;

  @NonNull
  public final Spinner spinnerType1;

  @NonNull
  public final Spinner spinnerType2;

  @NonNull
  public final Spinner spinnerType3;

  /**
   * The only plain TextView in this binding, yet still required: bind throws if the layout has no
   * view under this id, even though nothing here reads or writes its text.
   */
  @NonNull
  public final TextView textView14;

  @NonNull
  public final EditText type1;

  @NonNull
  public final EditText type2;

  @NonNull
  public final EditText type3;

  /**
   * Private, so bind is the only way to get an instance. Many neighbouring parameters share the
   * EditText or Spinner type, so the argument list in bind must follow these positions exactly. A
   * swap there would compile but store views in the wrong fields. Adding a view means adding a
   * field, a parameter here and a lookup in bind.
   */
  private PageUserProfileInterestsBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText category1, @NonNull EditText category2, @NonNull EditText category3,
      @NonNull EditText category4, @NonNull EditText interests1, @NonNull EditText interests2,
      @NonNull EditText interests3, @NonNull EditText interests4, @NonNull EditText languageMain,
      @NonNull EditText languageSecond, @NonNull EditText languageThird, @NonNull EditText names1,
      @NonNull EditText names2, @NonNull EditText names3, @NonNull EditText orgNames1,
      @NonNull EditText orgNames2, @NonNull EditText orgNames3, @NonNull EditText pastCategory1,
      @NonNull EditText pastCategory2, @NonNull EditText pastCategory3,
      @NonNull Spinner spinnerCat1, @NonNull Spinner spinnerCat2, @NonNull Spinner spinnerCat3,
      @NonNull Spinner spinnerCat4, @NonNull Spinner spinnerLangMain,
      @NonNull Spinner spinnerLangSecond, @NonNull Spinner spinnerLangThird,
      @NonNull Spinner spinnerPastCat1, @NonNull Spinner spinnerPastCat2,
      @NonNull Spinner spinnerPastCat3, @NonNull Spinner spinnerType1,
      @NonNull Spinner spinnerType2, @NonNull Spinner spinnerType3, @NonNull TextView textView14,
      @NonNull EditText type1, @NonNull EditText type2, @NonNull EditText type3) {
    // Stores each argument as given; no view is inspected, copied or configured here.
    this.rootView = rootView;
    this.category1 = category1;
    this.category2 = category2;
    this.category3 = category3;
    this.category4 = category4;
    this.interests1 = interests1;
    this.interests2 = interests2;
    this.interests3 = interests3;
    this.interests4 = interests4;
    this.languageMain = languageMain;
    this.languageSecond = languageSecond;
    this.languageThird = languageThird;
    this.names1 = names1;
    this.names2 = names2;
    this.names3 = names3;
    this.orgNames1 = orgNames1;
    this.orgNames2 = orgNames2;
    this.orgNames3 = orgNames3;
    this.pastCategory1 = pastCategory1;
    this.pastCategory2 = pastCategory2;
    this.pastCategory3 = pastCategory3;
    this.spinnerCat1 = spinnerCat1;
    this.spinnerCat2 = spinnerCat2;
    this.spinnerCat3 = spinnerCat3;
    this.spinnerCat4 = spinnerCat4;
    this.spinnerLangMain = spinnerLangMain;
    this.spinnerLangSecond = spinnerLangSecond;
    this.spinnerLangThird = spinnerLangThird;
    this.spinnerPastCat1 = spinnerPastCat1;
    this.spinnerPastCat2 = spinnerPastCat2;
    this.spinnerPastCat3 = spinnerPastCat3;
    this.spinnerType1 = spinnerType1;
    this.spinnerType2 = spinnerType2;
    this.spinnerType3 = spinnerType3;
    this.textView14 = textView14;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
  }

  /**
   * Returns the same root on every call. The ViewBinding interface requires this method, and
   * narrowing the return type to NestedScrollView spares callers a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as passing no parent and no attachment. The inflater then has no parent to build layout
   * parameters from, and the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static PageUserProfileInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageUserProfileInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters for the root. Passing false keeps
    // root pointing at the inflated NestedScrollView; attaching through the inflater would return
    // the parent instead, and bind would get the wrong view.
    View root = inflater.inflate(R.layout.page_user_profile_interests, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException before any binding is tried.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a layout missing a view throws only after its tree has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Fails fast on the first view that cannot be found, so a layout with several missing ids
   * reports only the earliest one in this lookup order.
   */
  @NonNull
  public static PageUserProfileInterestsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to the one error path below, with id still
    // holding the id that failed. A run where every lookup succeeds leaves the block only through
    // the return.
    missingId: {
      id = R.id.category1;
      // findChildViewById searches the views beneath rootView and returns null if none has this
      // id. Its result is cast to EditText at this assignment, so a view of another class under
      // the id throws ClassCastException instead of the missing-view error.
      EditText category1 = ViewBindings.findChildViewById(rootView, id);
      if (category1 == null) {
        break missingId;
      }

      id = R.id.category2;
      EditText category2 = ViewBindings.findChildViewById(rootView, id);
      if (category2 == null) {
        break missingId;
      }

      id = R.id.category3;
      EditText category3 = ViewBindings.findChildViewById(rootView, id);
      if (category3 == null) {
        break missingId;
      }

      // Example: if category1 to category3 are found but category4 is not, id is left as the
      // category4 id. The break skips every later lookup, and the exception names that resource.
      id = R.id.category4;
      EditText category4 = ViewBindings.findChildViewById(rootView, id);
      if (category4 == null) {
        break missingId;
      }

      id = R.id.interests1;
      EditText interests1 = ViewBindings.findChildViewById(rootView, id);
      if (interests1 == null) {
        break missingId;
      }

      id = R.id.interests2;
      EditText interests2 = ViewBindings.findChildViewById(rootView, id);
      if (interests2 == null) {
        break missingId;
      }

      id = R.id.interests3;
      EditText interests3 = ViewBindings.findChildViewById(rootView, id);
      if (interests3 == null) {
        break missingId;
      }

      id = R.id.interests4;
      EditText interests4 = ViewBindings.findChildViewById(rootView, id);
      if (interests4 == null) {
        break missingId;
      }

      id = R.id.languageMain;
      EditText languageMain = ViewBindings.findChildViewById(rootView, id);
      if (languageMain == null) {
        break missingId;
      }

      id = R.id.languageSecond;
      EditText languageSecond = ViewBindings.findChildViewById(rootView, id);
      if (languageSecond == null) {
        break missingId;
      }

      id = R.id.languageThird;
      EditText languageThird = ViewBindings.findChildViewById(rootView, id);
      if (languageThird == null) {
        break missingId;
      }

      id = R.id.names1;
      EditText names1 = ViewBindings.findChildViewById(rootView, id);
      if (names1 == null) {
        break missingId;
      }

      id = R.id.names2;
      EditText names2 = ViewBindings.findChildViewById(rootView, id);
      if (names2 == null) {
        break missingId;
      }

      id = R.id.names3;
      EditText names3 = ViewBindings.findChildViewById(rootView, id);
      if (names3 == null) {
        break missingId;
      }

      id = R.id.orgNames1;
      EditText orgNames1 = ViewBindings.findChildViewById(rootView, id);
      if (orgNames1 == null) {
        break missingId;
      }

      id = R.id.orgNames2;
      EditText orgNames2 = ViewBindings.findChildViewById(rootView, id);
      if (orgNames2 == null) {
        break missingId;
      }

      id = R.id.orgNames3;
      EditText orgNames3 = ViewBindings.findChildViewById(rootView, id);
      if (orgNames3 == null) {
        break missingId;
      }

      id = R.id.pastCategory1;
      EditText pastCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (pastCategory1 == null) {
        break missingId;
      }

      id = R.id.pastCategory2;
      EditText pastCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (pastCategory2 == null) {
        break missingId;
      }

      id = R.id.pastCategory3;
      EditText pastCategory3 = ViewBindings.findChildViewById(rootView, id);
      if (pastCategory3 == null) {
        break missingId;
      }

      // A null Spinner here still skips construction entirely, so no partly filled binding is ever
      // returned.
      id = R.id.spinnerCat1;
      Spinner spinnerCat1 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCat1 == null) {
        break missingId;
      }

      id = R.id.spinnerCat2;
      Spinner spinnerCat2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCat2 == null) {
        break missingId;
      }

      id = R.id.spinnerCat3;
      Spinner spinnerCat3 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCat3 == null) {
        break missingId;
      }

      id = R.id.spinnerCat4;
      Spinner spinnerCat4 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCat4 == null) {
        break missingId;
      }

      id = R.id.spinnerLangMain;
      Spinner spinnerLangMain = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLangMain == null) {
        break missingId;
      }

      id = R.id.spinnerLangSecond;
      Spinner spinnerLangSecond = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLangSecond == null) {
        break missingId;
      }

      id = R.id.spinnerLangThird;
      Spinner spinnerLangThird = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLangThird == null) {
        break missingId;
      }

      id = R.id.spinnerPastCat1;
      Spinner spinnerPastCat1 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPastCat1 == null) {
        break missingId;
      }

      id = R.id.spinnerPastCat2;
      Spinner spinnerPastCat2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPastCat2 == null) {
        break missingId;
      }

      id = R.id.spinnerPastCat3;
      Spinner spinnerPastCat3 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPastCat3 == null) {
        break missingId;
      }

      id = R.id.spinnerType1;
      Spinner spinnerType1 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerType1 == null) {
        break missingId;
      }

      id = R.id.spinnerType2;
      Spinner spinnerType2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerType2 == null) {
        break missingId;
      }

      id = R.id.spinnerType3;
      Spinner spinnerType3 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerType3 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.type1;
      EditText type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2;
      EditText type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type3;
      EditText type3 = ViewBindings.findChildViewById(rootView, id);
      if (type3 == null) {
        break missingId;
      }

      // The root is cast only here, after all 37 lookups succeed. A root of another class
      // therefore throws ClassCastException instead of the missing-view exception, and only when
      // the layout is otherwise complete.
      return new PageUserProfileInterestsBinding((NestedScrollView) rootView, category1, category2,
          category3, category4, interests1, interests2, interests3, interests4, languageMain,
          languageSecond, languageThird, names1, names2, names3, orgNames1, orgNames2, orgNames3,
          pastCategory1, pastCategory2, pastCategory3, spinnerCat1, spinnerCat2, spinnerCat3,
          spinnerCat4, spinnerLangMain, spinnerLangSecond, spinnerLangThird, spinnerPastCat1,
          spinnerPastCat2, spinnerPastCat3, spinnerType1, spinnerType2, spinnerType3, textView14,
          type1, type2, type3);
    }
    // getResourceName turns the failed integer id into its package:type/entry name, which makes
    // the message readable. Each lookup assigns id before searching and the break leaves it
    // unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a layout missing a view must catch NullPointerException;
    // nothing else signals the failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
