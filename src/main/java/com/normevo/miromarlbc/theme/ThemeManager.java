/*
 * Applies colors, text sizes, typefaces and state-dependent backgrounds from one Theme object to
 * Android views and drawables. The constructor turns the theme's embedded font files into
 * Typefaces keyed by font name, and applyFont and the text-style methods later look names up
 * there. Many methods take a plain Object and choose a branch by instanceof tests in the order
 * written, ending in a cast fallback. Many also catch and print exceptions, so a failure leaves
 * the view as it was, but several single-line setters let Color.parseColor errors reach the
 * caller. A few methods read the app-wide BaseApplication.theme instead of the instance's own
 * theme.
 */
package com.normevo.miromarlbc.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.SwitchPlus;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.utils.Utilities;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds one Theme and the Context used to load drawables and write font files. Colors, sizes and
 * font names are read from the theme at each call, while typefaces are built only once, in the
 * constructor.
 */
public class ThemeManager {

    /**
     * Used to load drawable resources, to build font files, for the pre-API-23 setTextAppearance
     * overload and for the cursor drawable lookup.
     */
    private Context context;
    private Theme customTheme;
    public static ThemeManager instance = null;
    /**
     * Typefaces keyed by Font.getFontName(), filled only by createFonts during construction; a
     * name with no entry yields null from get, and applyFont passes that null straight to
     * setTypeface.
     */
    HashMap<String, Typeface> typeFaceHashMap = new HashMap<String, Typeface>();
    private BaseFragment baseFragment;

    /**
     * Fonts are built here, so the theme must already carry typography with a font family and a
     * font list; a null anywhere on that path throws out of the constructor and no instance is
     * created.
     */
    public ThemeManager(Theme theme, Context context) {
        this.customTheme = theme;
        this.context = context;

        createFonts();

    }


    /**
     * Walks the theme's font list and turns each font into a Typeface:
     * Utilities.createFileInCacheMemory receives the font's file name and encoded content, and
     * Utilities.createFontFromFile builds the Typeface from the returned file.
     */
    private void createFonts() {

        for (Font font : customTheme.getTypography().getFontFamily().getFontList()) {

            // Null entries in the font list are skipped instead of aborting the whole loop.
            if (font != null) {

                File file = Utilities.createFileInCacheMemory(context, font.getFontFileName(), font.getFontEncodedFile());

                // When Utilities returns no file, the font is left out of the map, so later
                // lookups by its name return null rather than failing here.
                if (file != null) {
                    // A later font with the same name replaces the earlier Typeface, because
                    // HashMap.put overwrites the existing entry.
                    typeFaceHashMap.put(font.getFontName(), Utilities.createFontFromFile(context, file));
                }

            }

        }


    }

    public void setBaseFragment(BaseFragment frag) {
        this.baseFragment = frag;

    }

    /*
    * Colors managements ThemeManager
    * */
    public void applyAccentColor(View view) {
        // There is no try here, so a color code that Color.parseColor rejects throws
        // IllegalArgumentException to the caller; the other one-line palette setters in this class
        // behave the same way.
        view.setBackgroundColor(Color.parseColor(customTheme.getPalette().getAccentColor().getColorCode()));
    }

    /**
     * The string must be in a form Color.parseColor accepts, such as #RRGGBB or #AARRGGBB;
     * anything else throws to the caller.
     */
    public void setBackgroundColor(View v, String color) {
        v.setBackgroundColor(Color.parseColor(color));
    }

    /**
     * Delegates with the palette background color, so the ThemeColor overload below does the
     * parsing.
     */
    public void applyBackgroundColor(View view) {
        applyBackgroundColor(view, customTheme.getPalette().getBackgroundColor());
    }

    public void applyBackgroundColor(View view, ThemeColor color) {
        view.setBackgroundColor(Color.parseColor(color.getColorCode()));
    }

    /**
     * Uses the tee sheet theme's separator color rather than a palette entry.
     */
    public void applyDefaultTeeSheetColor(View view) {
        view.setBackgroundColor(Color.parseColor(customTheme.getTeeSheetTheme().getTeesSeparator().getColorCode()));
    }

    public void applyPrimaryColor(View view) {
        view.setBackgroundColor(Color.parseColor(customTheme.getPalette().getPrimaryColor().getColorCode()));
    }

    /**
     * A null code falls back to white (#ffffff) instead of throwing; a non-null but malformed code
     * still throws from Color.parseColor.
     */
    public void applyBackgroundCustomColor(View view, String color) {
        if (color != null) {
            view.setBackgroundColor(Color.parseColor(color));
        } else {
            view.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * The int is already a packed ARGB color, so nothing is parsed; the catch only covers
     * exceptions raised by the view itself.
     */
    public void applyBackgroundCustomColor(View view, int color) {
        try {
            view.setBackgroundColor(color);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void applyDividerColor(View view) {
        view.setBackgroundColor(Color.parseColor(customTheme.getPalette().getDividerColor().getColorCode()));
    }

    public void applySecondaryColor(View view) {
        view.setBackgroundColor(Color.parseColor(customTheme.getPalette().getSecondaryColor().getColorCode()));
    }

    /**
     * The instanceof tests run in the order written, so a view that matches several types, such as
     * an EditText, which is also a TextView, takes the first matching branch. Anything that
     * matches no test is cast to AnyEditTextView. There is no try, so a failed cast or a bad color
     * code propagates to the caller, and applyGroupPrimaryFontColor depends on that.
     */
    public void applyPrimaryFontColor(Object view) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
        } else if (view instanceof AnyTextView) {
            ((AnyTextView) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
        } else if (view instanceof AutoCompleteTextView) {
            ((AutoCompleteTextView) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
        } else if (view instanceof Button) {
            ((Button) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
        } else if (view instanceof EditText) {
            ((EditText) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
        } else {
            ((AnyEditTextView) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
        }
    }

    /**
     * Uses the same dispatch as applyPrimaryFontColor with the secondary font color, plus a Switch
     * test, and it is wrapped in a try: a failed cast to AnyEditTextView or an unparseable code is
     * printed and the view keeps its old color.
     */
    public void applySecondaryFontColor(Object view) {
        try {
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontSecondaryColor().getColorCode()));
            } else if (view instanceof AnyTextView) {
                ((AnyTextView) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontSecondaryColor().getColorCode()));
            } else if (view instanceof AutoCompleteTextView) {
                ((AutoCompleteTextView) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontSecondaryColor().getColorCode()));
            } else if (view instanceof Button) {
                ((Button) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontSecondaryColor().getColorCode()));
            } else if (view instanceof Switch) {
                ((Switch) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontSecondaryColor().getColorCode()));
            } else if (view instanceof EditText) {
                ((EditText) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontSecondaryColor().getColorCode()));
            } else {
                ((AnyEditTextView) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontSecondaryColor().getColorCode()));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets the font background color. AnyTextView is tested before TextView here, and the fallback
     * casts to EditText rather than AnyEditTextView; failures are printed, not thrown.
     */
    public void applyBackgroundFontColor(Object view) {
        try {
            if (view instanceof AnyTextView) {
                ((AnyTextView) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontBackgroundColor().getColorCode()));
            } else if (view instanceof TextView) {
                ((TextView) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontBackgroundColor().getColorCode()));
            } else if (view instanceof AutoCompleteTextView) {
                ((AutoCompleteTextView) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontBackgroundColor().getColorCode()));
            } else if (view instanceof Button) {
                ((Button) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontBackgroundColor().getColorCode()));
            } else if (view instanceof Switch) {
                ((Switch) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontBackgroundColor().getColorCode()));
            } else if (view instanceof Switch) {
                ((Switch) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontBackgroundColor().getColorCode()));
            } else if (view instanceof AnyEditTextView) {
                ((AnyEditTextView) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontBackgroundColor().getColorCode()));
            } else {
                ((EditText) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontBackgroundColor().getColorCode()));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets the font disable color. An object that is not an AnyTextView, AutoCompleteTextView,
     * Button or Switch reaches the AnyEditTextView cast; if that cast fails, the exception is
     * printed and the color stays unchanged.
     */
    public void applyFontDisbledColor(Object view) {
        try {
            if (view instanceof AnyTextView) {
                ((AnyTextView) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontDisableColor().getColorCode()));
            } else if (view instanceof AutoCompleteTextView) {
                ((AutoCompleteTextView) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontDisableColor().getColorCode()));
            } else if (view instanceof Button) {
                ((Button) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontDisableColor().getColorCode()));
            } else if (view instanceof Switch) {
                ((Switch) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontDisableColor().getColorCode()));
            } else {
                ((AnyEditTextView) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontDisableColor().getColorCode()));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Accepts any code Color.parseColor understands; AnyButtonView is tested between TextView and
     * AutoCompleteTextView. A null or malformed code, or an object that fits none of the types and
     * is not an AnyEditTextView, ends in a printed exception with nothing changed.
     */
    public void applyCustomFontColor(Object view, String color) {
        try {
            if (view instanceof AnyTextView) {
                ((AnyTextView) view).setTextColor(Color.parseColor(color));
            } else if (view instanceof TextView) {
                ((TextView) view).setTextColor(Color.parseColor(color));
            } else if (view instanceof AnyButtonView) {
                ((AnyButtonView) view).setTextColor(Color.parseColor(color));
            } else if (view instanceof AutoCompleteTextView) {
                ((AutoCompleteTextView) view).setTextColor(Color.parseColor(color));
            } else if (view instanceof Button) {
                ((Button) view).setTextColor(Color.parseColor(color));
            } else if (view instanceof Switch) {
                ((Switch) view).setTextColor(Color.parseColor(color));
            } else {
                ((AnyEditTextView) view).setTextColor(Color.parseColor(color));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A null ThemeColor throws here, outside the try of the String overload, so the exception
     * reaches the caller.
     */
    public void applyCustomFontColor(Object view, ThemeColor color) {
        applyCustomFontColor(view, color.getColorCode());
    }

    /**
     * A Switch is tested first, so it gets the secondary font color even though it is also a
     * Button. Other Buttons get the primary color, and AutoCompleteTextView and the
     * AnyEditTextView fallback get the secondary color.
     */
    public void applySwitchFonts(Object view) {
        try {
            if (view instanceof Switch) {
                ((Switch) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontSecondaryColor().getColorCode()));
            } else if (view instanceof AutoCompleteTextView) {
                ((AutoCompleteTextView) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontSecondaryColor().getColorCode()));
            } else if (view instanceof Button) {
                ((Button) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
            } else {
                ((AnyEditTextView) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontSecondaryColor().getColorCode()));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads only font colors, not the palette accent: the secondary font color for AnyTextView,
     * AutoCompleteTextView and the fallback, and the primary font color for Buttons.
     */
    public void applyAccentFontColor(Object view) {
        try {
            if (view instanceof AnyTextView) {
                ((AnyTextView) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontSecondaryColor().getColorCode()));
            } else if (view instanceof AutoCompleteTextView) {
                ((AutoCompleteTextView) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontSecondaryColor().getColorCode()));
            } else if (view instanceof Button) {
                ((Button) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
            } else {
                ((AnyEditTextView) view).setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontSecondaryColor().getColorCode()));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Both header levels give their container the same palette primary color as background; there
     * is no try, so a bad code throws.
     */
    public void applyH1ViewStyle(ViewGroup obj) {
        obj.setBackgroundColor(Color.parseColor(customTheme.getPalette().getPrimaryColor().getColorCode()));
    }

    public void applyH2ViewStyle(ViewGroup obj) {
        obj.setBackgroundColor(Color.parseColor(customTheme.getPalette().getPrimaryColor().getColorCode()));
    }

    /**
     * applyH2ViewStyle has no try of its own, so the first view that throws ends the loop here and
     * the views after it in the list stay unstyled. A null or empty list does nothing.
     */
    public void applyGroupH2View(ArrayList<ViewGroup> obj) {
        try {
            if (obj != null && !obj.isEmpty()) {

                for (ViewGroup view : obj) {
                    applyH2ViewStyle(view);
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Looks the typeface up in typeFaceHashMap. A null name returns early, but a name that was
     * never loaded passes null from get to the setter. The Switch branch calls setSwitchTypeface,
     * which sets the typeface of the switch's on and off text.
     */
    public void applyFont(Object obj, String fontname) {

        if (fontname == null) {
            return;
        }

        try {
            if (obj instanceof AnyTextView) {
                ((AnyTextView) obj).setTypeface(typeFaceHashMap.get(fontname));
            } else if (obj instanceof TextView) {
                ((TextView) obj).setTypeface(typeFaceHashMap.get(fontname));
            } else if (obj instanceof Switch) {
                ((Switch) obj).setSwitchTypeface(typeFaceHashMap.get(fontname));
            } else if (obj instanceof AutoCompleteTextView) {
                ((AutoCompleteTextView) obj).setTypeface(typeFaceHashMap.get(fontname));
            } else if (obj instanceof Button) {
                ((Button) obj).setTypeface(typeFaceHashMap.get(fontname));
            } else if (obj instanceof EditText) {
                ((EditText) obj).setTypeface(typeFaceHashMap.get(fontname));
            } else {
                ((AnyEditTextView) obj).setTypeface(typeFaceHashMap.get(fontname));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*
    * Text Styles Implementations ThemeManager
    * */
    public void applyH2TextStyle(Object obj) {
        // Applies the H2 style in three steps for each type: the size in sp from
        // getH2().getSize(), then the primary font color, then the H2 typeface by name.
        // applyPrimaryFontColor does not catch, so its errors land in this catch and the applyFont
        // step for that view is skipped.
        try {
            if (obj instanceof AnyTextView) {
                ((AnyTextView) obj).setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getH2().getSize());
                applyPrimaryFontColor((AnyTextView) obj);
                applyFont(obj, customTheme.getTypography().getFontStyle().getH2().getFontName());
            } else if (obj instanceof TextView) {
                ((TextView) obj).setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getH2().getSize());
                applyPrimaryFontColor((TextView) obj);
                applyFont(obj, customTheme.getTypography().getFontStyle().getH2().getFontName());
            } else if (obj instanceof AutoCompleteTextView) {
                ((AutoCompleteTextView) obj).setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getH2().getSize());
                applyPrimaryFontColor((AutoCompleteTextView) obj);
                applyFont(obj, customTheme.getTypography().getFontStyle().getH2().getFontName());
            } else if (obj instanceof Button) {
                ((Button) obj).setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getH2().getSize());
                applyPrimaryFontColor((Button) obj);
                applyFont(obj, customTheme.getTypography().getFontStyle().getH2().getFontName());
            } else {
                ((AnyEditTextView) obj).setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getH2().getSize());
                applyPrimaryFontColor((AnyEditTextView) obj);
                applyFont(obj, customTheme.getTypography().getFontStyle().getH2().getFontName());
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Each element is styled on its own; applyH2TextStyle catches its own errors, so one bad
     * element does not stop the rest.
     */
    public void applyGroupH2TextStyle(ArrayList<Object> obj) {
        try {
            if (obj != null && !obj.isEmpty()) {
                for (Object view : obj) {
                    applyH2TextStyle(view);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * applyB1TextStyle ends in a method with its own try, so the loop continues past an element
     * that fails.
     */
    public void applyGroupB1TextStyle(ArrayList<Object> obj) {
        try {
            if (obj != null && !obj.isEmpty()) {
                for (Object view : obj) {
                    applyB1TextStyle(view);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * applyPrimaryFontColor throws instead of catching, so here the first failing element ends the
     * loop and the later elements keep their colors.
     */
    public void applyGroupPrimaryFontColor(ArrayList<Object> obj) {
        try {
            if (obj != null && !obj.isEmpty()) {
                for (Object view : obj) {
                    applyPrimaryFontColor(view);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * applySecondaryFontColor catches internally, so every element is attempted even if some fail.
     */
    public void applyGroupSecondaryFontColor(ArrayList<Object> obj) {
        try {
            if (obj != null && !obj.isEmpty()) {
                for (Object view : obj) {
                    applySecondaryFontColor(view);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each element goes through applyAccentFontColor, which catches its own errors, so the loop
     * runs to the end.
     */
    public void applyGroupAccentColorc(ArrayList<Object> obj) {
        try {
            if (obj != null && !obj.isEmpty()) {
                for (Object view : obj) {
                    applyAccentFontColor(view);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * There is no try around the loop, but applyBoldStyle catches its own errors; a null or empty
     * list returns without doing anything.
     */
    public void applyGroupBoldStyle(ArrayList<Object> obj) {
        if (obj != null && !obj.isEmpty()) {
            for (Object view : obj) {
                applyBoldStyle(view);
            }
        }
    }

    /**
     * Uses the same three steps as applyH2TextStyle with the H1 size and font. An object that is
     * not an AnyTextView, AutoCompleteTextView or Button reaches the AnyEditTextView cast, and a
     * failed cast is printed and leaves the object unstyled.
     */
    public void applyH1TextStyle(Object obj) {
        try {
            if (obj instanceof AnyTextView) {
                ((AnyTextView) obj).setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getH1().getSize());
                applyPrimaryFontColor((AnyTextView) obj);
                applyFont(obj, customTheme.getTypography().getFontStyle().getH1().getFontName());
            } else if (obj instanceof AutoCompleteTextView) {
                ((AutoCompleteTextView) obj).setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getH1().getSize());
                applyPrimaryFontColor((AutoCompleteTextView) obj);
                applyFont(obj, customTheme.getTypography().getFontStyle().getH1().getFontName());
            } else if (obj instanceof Button) {
                ((Button) obj).setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getH1().getSize());
                applyPrimaryFontColor((Button) obj);
                applyFont(obj, customTheme.getTypography().getFontStyle().getH1().getFontName());
            } else {
                ((AnyEditTextView) obj).setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getH1().getSize());
                applyPrimaryFontColor((AnyEditTextView) obj);
                applyFont(obj, customTheme.getTypography().getFontStyle().getH1().getFontName());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void applyListDividerColor(ListView list) {
        try {
            // The divider becomes a flat ColorDrawable in the palette divider color.
            list.setDivider(new ColorDrawable(Color.parseColor(customTheme.getPalette().getDividerColor().getColorCode())));
            // setDivider takes its height from the drawable's intrinsic height, which a
            // ColorDrawable does not have, so the height is set to 1 pixel afterwards; reversing
            // the two calls would lose that height.
            list.setDividerHeight(1);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Delegates to applyB1TextStyleBColor, so B1 text uses the font background color, not the
     * primary one.
     */
    public void applyB1TextStyle(Object obj) {
        applyB1TextStyleBColor(obj);
    }

    /**
     * Sets the B1 size in sp, the font background color and the B1 typeface. An object that is a
     * SwitchPlus is sized and colored through the Switch type. Any failure, including one from
     * applyBackgroundFontColor, is printed here and skips the remaining steps for that object.
     */
    public void applyB1TextStyleBColor(Object obj) {
        try {
            if (obj instanceof AnyTextView) {
                ((AnyTextView) obj).setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getB1().getSize());
                applyBackgroundFontColor((AnyTextView) obj);
                applyFont(obj, customTheme.getTypography().getFontStyle().getB1().getFontName());
            } else if (obj instanceof TextView) {
                ((TextView) obj).setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getB1().getSize());
                applyBackgroundFontColor((TextView) obj);
                applyFont(obj, customTheme.getTypography().getFontStyle().getB1().getFontName());
            } else if (obj instanceof AutoCompleteTextView) {
                ((AutoCompleteTextView) obj).setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getB1().getSize());
                applyBackgroundFontColor((AutoCompleteTextView) obj);
                applyFont(obj, customTheme.getTypography().getFontStyle().getB1().getFontName());
            } else if (obj instanceof SwitchPlus) {
                ((Switch) obj).setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getB1().getSize());
                applyBackgroundFontColor((Switch) obj);
                applyFont(obj, customTheme.getTypography().getFontStyle().getB1().getFontName());
            } else {
                ((AnyEditTextView) obj).setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getB1().getSize());
                applyBackgroundFontColor((AnyEditTextView) obj);
                applyFont(obj, customTheme.getTypography().getFontStyle().getB1().getFontName());
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Changes only the size; color and typeface stay as they are. Anything outside the tested
     * types reaches the AnyEditTextView cast, and a failed cast is printed.
     */
    public void applyB1FontSize(Object obj) {

        try {
            if (obj instanceof AnyTextView) {
                ((AnyTextView) obj).setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getB1().getSize());
            } else if (obj instanceof AutoCompleteTextView) {
                ((AutoCompleteTextView) obj).setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getB1().getSize());
            } else if (obj instanceof SwitchPlus) {
                ((Switch) obj).setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getB1().getSize());
            } else {
                ((AnyEditTextView) obj).setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getB1().getSize());
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Splits two ways, AnyTextView or a cast to AnyEditTextView, and applies only the B2 size.
     */
    public void applyB2Style(Object obj) {

        try {
            if (obj instanceof AnyTextView) {
                ((AnyTextView) obj).setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getB2().getSize());
            } else {
                ((AnyEditTextView) obj).setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getB2().getSize());
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    public void applyEditTextBackground(Object obj) {
        try {

            // The underline drawable is recolored with getColoredDrawable, which turns every
            // visible pixel into the font background color while keeping the drawable's alpha.
            Drawable dr = Utilities.getDrawableForViews(this.context, R.drawable.ic_under_line_field);

            // An EditText gets the recolored drawable; any other object is cast to TextView, and a
            // failed cast is printed.
            if (obj instanceof EditText) {
                ((EditText) obj).setBackground(getColoredDrawable(dr, customTheme.getTypography().getFontColor().getFontBackgroundColor().getColorCode()));
            } else {
                ((TextView) obj).setBackground(getColoredDrawable(dr, customTheme.getTypography().getFontColor().getFontBackgroundColor().getColorCode()));
            }

        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Sets only the size and typeface from the theme's button style; colors and background come
     * from setButtonBackground. There is no try, so a missing button style throws to the caller,
     * while applyFont catches its own errors.
     */
    public void applyButtonStyle(Button button) {
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getButton().getSize());
        applyFont(button, customTheme.getTypography().getFontStyle().getButton().getFontName());
    }

    public void applyRaisedButtonStyle(Button button) {
    }

    public void applyStraightButtonStyle(Button button) {
    }

    public void applyTopBarStyle(TextView textView) {
        try {

            // The size step is skipped when the theme, typography or font style is null, but the
            // font step below still runs; in that case the resulting NullPointerException is
            // caught and printed. The top bar reuses the H2 size with its own TopBar font name.
            if (customTheme != null && customTheme.getTypography() != null && customTheme.getTypography().getFontStyle() != null) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getH2().getSize());
            }
            applyFont(textView, customTheme.getTypography().getFontStyle().getTopBar().getFontName());

        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Applies R.style.boldText as a text appearance. API 23 added setTextAppearance(int), and
     * older releases need the (Context, int) overload with this manager's context. Objects that
     * are not an AnyTextView, AnyEditTextView or Button are left alone. Any attribute the style
     * defines replaces the value set by earlier calls such as applyH2TextStyle, so the call order
     * matters.
     */
    public void applyBoldStyle(Object obj) {

        try {
            if (obj instanceof AnyTextView) {
                if (Build.VERSION.SDK_INT >= 23) {
                    ((AnyTextView) obj).setTextAppearance(R.style.boldText);
                } else {
                    ((AnyTextView) obj).setTextAppearance(context, R.style.boldText);
                }
            } else if (obj instanceof AnyEditTextView) {
                if (Build.VERSION.SDK_INT >= 23) {
                    ((AnyEditTextView) obj).setTextAppearance(R.style.boldText);
                } else {
                    ((AnyEditTextView) obj).setTextAppearance(context, R.style.boldText);
                }
            } else if (obj instanceof Button) {
                if (Build.VERSION.SDK_INT >= 23) {
                    ((Button) obj).setTextAppearance(R.style.boldText);
                } else {
                    ((Button) obj).setTextAppearance(context, R.style.boldText);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Colors the drawable in place with the palette accent color through
     * setShapeBackgroundColor(Drawable, String).
     */
    public void setShapeBackgroundColor(Drawable d) {
        setShapeBackgroundColor(d, customTheme.getPalette().getAccentColor().getColorCode());
    }

    /**
     * The pressed and focused states use the palette secondary color, the normal state the accent
     * color and the disabled state the font disable color.
     */
    public void setButtonBackground(Button d) {
        setButtonBackground(d, customTheme.getPalette().getSecondaryColor(), customTheme.getPalette().getAccentColor(), customTheme.getTypography().getFontColor().getFontDisableColor());
    }

    /**
     * Builds a StateListDrawable from three shape resources, each recolored by its concrete type:
     * a ShapeDrawable through its Paint, and a GradientDrawable or ColorDrawable through setColor.
     * Other drawable types keep their resource color. Each recolor has its own try, so a bad code
     * only leaves that one state uncolored.
     */
    public void setButtonBackground(View d, String selectedColor, String normalColor, String disabledColor) {
        try {
            Drawable clicked = Utilities.getDrawableForViews(context, R.drawable.shape_selected_button);
            StateListDrawable states = new StateListDrawable();
            try {
                if (clicked instanceof ShapeDrawable) {
                    ((ShapeDrawable) clicked).getPaint().setColor(Color.parseColor(selectedColor));
                } else if (clicked instanceof GradientDrawable) {
                    ((GradientDrawable) clicked).setColor(Color.parseColor(selectedColor));
                } else if (clicked instanceof ColorDrawable) {
                    ((ColorDrawable) clicked).setColor(Color.parseColor(selectedColor));
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }

            // StateListDrawable uses the first state set that matches, so the order of addState
            // calls sets the priority: pressed, then focused, then not enabled, then the empty
            // set.
            states.addState(new int[]{android.R.attr.state_pressed}, clicked);
            states.addState(new int[]{android.R.attr.state_focused}, clicked);

            Drawable disabled = Utilities.getDrawableForViews(context, R.drawable.shape_disabled_button);

            try {
                if (disabled instanceof ShapeDrawable) {
                    ((ShapeDrawable) disabled).getPaint().setColor(Color.parseColor(disabledColor));
                } else if (disabled instanceof GradientDrawable) {
                    ((GradientDrawable) disabled).setColor(Color.parseColor(disabledColor));
                } else if (disabled instanceof ColorDrawable) {
                    ((ColorDrawable) disabled).setColor(Color.parseColor(disabledColor));
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }

            // The minus sign means the state must be absent, so this entry matches any view that
            // is not enabled.
            states.addState(new int[]{-android.R.attr.state_enabled}, disabled);

            Drawable normal = Utilities.getDrawableForViews(context, R.drawable.shape_normal_button);
            try {
                if (normal instanceof ShapeDrawable) {
                    ((ShapeDrawable) normal).getPaint().setColor(Color.parseColor(normalColor));
                } else if (normal instanceof GradientDrawable) {
                    ((GradientDrawable) normal).setColor(Color.parseColor(normalColor));
                } else if (normal instanceof ColorDrawable) {
                    ((ColorDrawable) normal).setColor(Color.parseColor(normalColor));
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }

            // An empty state set matches every state, so it must be added last; if it were added
            // earlier it would hide the entries after it. Example: an enabled view that is neither
            // pressed nor focused fails the first three sets and gets this normal drawable.
            states.addState(new int[]{}, normal);

            // The outer try prints any failure in loading the resources or setting the background,
            // and the view keeps its previous background.
            d.setBackground(states);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Uses the same state layout as the String overload, with colors read from ThemeColor objects.
     * A null ThemeColor throws inside that state's own try, so only that shape keeps its resource
     * color.
     */
    public void setButtonBackground(View d, ThemeColor selectedColor, ThemeColor normalColor, ThemeColor disabledColor) {
        try {
            Drawable clicked = Utilities.getDrawableForViews(context, R.drawable.shape_selected_button);
            StateListDrawable states = new StateListDrawable();
            try {
                if (clicked instanceof ShapeDrawable) {
                    ((ShapeDrawable) clicked).getPaint().setColor(Color.parseColor(selectedColor.getColorCode()));
                } else if (clicked instanceof GradientDrawable) {
                    ((GradientDrawable) clicked).setColor(Color.parseColor(selectedColor.getColorCode()));
                } else if (clicked instanceof ColorDrawable) {
                    ((ColorDrawable) clicked).setColor(Color.parseColor(selectedColor.getColorCode()));
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }

            states.addState(new int[]{android.R.attr.state_pressed}, clicked);
            states.addState(new int[]{android.R.attr.state_focused}, clicked);

            Drawable disabled = Utilities.getDrawableForViews(context, R.drawable.shape_disabled_button);
            try {
                if (disabled instanceof ShapeDrawable) {
                    ((ShapeDrawable) disabled).getPaint().setColor(Color.parseColor(disabledColor.getColorCode()));
                } else if (disabled instanceof GradientDrawable) {
                    ((GradientDrawable) disabled).setColor(Color.parseColor(disabledColor.getColorCode()));
                } else if (disabled instanceof ColorDrawable) {
                    ((ColorDrawable) disabled).setColor(Color.parseColor(disabledColor.getColorCode()));
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }

            states.addState(new int[]{-android.R.attr.state_enabled}, disabled);

            Drawable normal = Utilities.getDrawableForViews(context, R.drawable.shape_normal_button);
            try {
                if (normal instanceof ShapeDrawable) {
                    ((ShapeDrawable) normal).getPaint().setColor(Color.parseColor(normalColor.getColorCode()));
                } else if (normal instanceof GradientDrawable) {
                    ((GradientDrawable) normal).setColor(Color.parseColor(normalColor.getColorCode()));
                } else if (normal instanceof ColorDrawable) {
                    ((ColorDrawable) normal).setColor(Color.parseColor(normalColor.getColorCode()));
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }

            states.addState(new int[]{}, normal);
            d.setBackground(states);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Uses the same pressed, focused, disabled and default layout as setButtonBackground, with the
     * textview shape resources: the secondary color when pressed or focused, the font disable
     * color when disabled, and the accent color otherwise.
     */
    public void setCircledViewClickableBackground(Object obj) {
        try {
            Drawable clicked = Utilities.getDrawableForViews(context, R.drawable.shape_selected_textview);
            StateListDrawable states = new StateListDrawable();
            try {
                if (clicked instanceof ShapeDrawable) {
                    ((ShapeDrawable) clicked).getPaint().setColor(Color.parseColor(customTheme.getPalette().getSecondaryColor().getColorCode()));
                } else if (clicked instanceof GradientDrawable) {
                    ((GradientDrawable) clicked).setColor(Color.parseColor(customTheme.getPalette().getSecondaryColor().getColorCode()));
                } else if (clicked instanceof ColorDrawable) {
                    ((ColorDrawable) clicked).setColor(Color.parseColor(customTheme.getPalette().getSecondaryColor().getColorCode()));
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }

            states.addState(new int[]{android.R.attr.state_pressed}, clicked);
            states.addState(new int[]{android.R.attr.state_focused}, clicked);

            Drawable disabled = Utilities.getDrawableForViews(context, R.drawable.shape_disabled_textview);
            try {
                if (disabled instanceof ShapeDrawable) {
                    ((ShapeDrawable) disabled).getPaint().setColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontDisableColor().getColorCode()));
                } else if (disabled instanceof GradientDrawable) {
                    ((GradientDrawable) disabled).setColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontDisableColor().getColorCode()));
                } else if (disabled instanceof ColorDrawable) {
                    ((ColorDrawable) disabled).setColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontDisableColor().getColorCode()));
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }

            states.addState(new int[]{-android.R.attr.state_enabled}, disabled);

            Drawable normal = Utilities.getDrawableForViews(context, R.drawable.shape_normal_textview);
            try {
                if (normal instanceof ShapeDrawable) {
                    ((ShapeDrawable) normal).getPaint().setColor(Color.parseColor(customTheme.getPalette().getAccentColor().getColorCode()));
                } else if (normal instanceof GradientDrawable) {
                    ((GradientDrawable) normal).setColor(Color.parseColor(customTheme.getPalette().getAccentColor().getColorCode()));
                } else if (normal instanceof ColorDrawable) {
                    ((ColorDrawable) normal).setColor(Color.parseColor(customTheme.getPalette().getAccentColor().getColorCode()));
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }

            states.addState(new int[]{}, normal);
            // A TextView gets the state list directly; any other object is cast to Button, and a
            // failed cast is printed.
            if (obj instanceof TextView) {
                ((TextView) obj).setBackground(states);
            } else {
                ((Button) obj).setBackground(states);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Sets the hint to the font disable color of this instance's theme.
     */
    public void applyHintColor(Object view) {
        applyHintColor(view, customTheme.getTypography().getFontColor().getFontDisableColor());
    }

    /**
     * Uses the same disable color, but applies it as the text color instead of the hint color.
     */
    public void applyHintColorAsText(Object view) {
        applyHintColorAsText(view, customTheme.getTypography().getFontColor().getFontDisableColor());
    }

    /**
     * EditText and AutoCompleteTextView are tested before TextView. Objects that are not TextViews
     * are ignored without error, and a null ThemeColor throws inside the try and is printed.
     */
    public void applyHintColorAsText(Object view, ThemeColor color) {
        try {
            if (view instanceof EditText) {
                ((EditText) view).setTextColor(Color.parseColor(color.getColorCode()));
            } else if (view instanceof AutoCompleteTextView) {
                ((AutoCompleteTextView) view).setTextColor(Color.parseColor(color.getColorCode()));
            } else if (view instanceof TextView) {
                ((TextView) view).setTextColor(Color.parseColor(color.getColorCode()));
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Sets only the hint text color, with the same type order and failure handling as
     * applyHintColorAsText.
     */
    public void applyHintColor(Object view, ThemeColor color) {
        try {
            if (view instanceof EditText) {
                ((EditText) view).setHintTextColor(Color.parseColor(color.getColorCode()));
            } else if (view instanceof AutoCompleteTextView) {
                ((AutoCompleteTextView) view).setHintTextColor(Color.parseColor(color.getColorCode()));
            } else if (view instanceof TextView) {
                ((TextView) view).setHintTextColor(Color.parseColor(color.getColorCode()));
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Changes the given drawable in place and returns nothing. A GradientDrawable gets a solid
     * fill, and drawable types other than the three tested keep their color.
     */
    public void setShapeBackgroundColor(Drawable d, String color) {
        try {
            if (d instanceof ShapeDrawable) {
                ((ShapeDrawable) d).getPaint().setColor(Color.parseColor(color));
            } else if (d instanceof GradientDrawable) {
                ((GradientDrawable) d).setColor(Color.parseColor(color));
            } else if (d instanceof ColorDrawable) {
                ((ColorDrawable) d).setColor(Color.parseColor(color));
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Works like setShapeBackgroundColor, except that a GradientDrawable gets a 3-pixel stroke in
     * the color (setStroke takes pixels) and keeps its fill.
     */
    public void setShapeBackgroundColorEditText(Drawable d, String color) {
        try {
            if (d instanceof ShapeDrawable) {
                ((ShapeDrawable) d).getPaint().setColor(Color.parseColor(color));
            } else if (d instanceof GradientDrawable) {
                ((GradientDrawable) d).setStroke(3, Color.parseColor(color));
            } else if (d instanceof ColorDrawable) {
                ((ColorDrawable) d).setColor(Color.parseColor(color));
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Same as setShapeBackgroundColorEditText, but the GradientDrawable stroke is 2 pixels wide.
     */
    public void setShapeBackgroundColorEditTextSmallStroke(Drawable d, String color) {
        try {
            if (d instanceof ShapeDrawable) {
                ((ShapeDrawable) d).getPaint().setColor(Color.parseColor(color));
            } else if (d instanceof GradientDrawable) {
                ((GradientDrawable) d).setStroke(2, Color.parseColor(color));
            } else if (d instanceof ColorDrawable) {
                ((ColorDrawable) d).setColor(Color.parseColor(color));
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * The color comes from the app-wide BaseApplication.theme, not this instance's theme: theme
     * type 1 gives white and any other type black. The same Drawable is filtered in place and
     * returned.
     */
    public Drawable getColoredDrawable(Drawable d) {
        int textColor = Color.parseColor(BaseApplication.theme.getThemeType() == 1 ? "#ffffff" : "#000000");

        // Channels are taken out by masking and integer division. Example with #808080: 0x800000
        // is 8388608, and dividing by 0xffff (65535) gives 128; 0x8000 is 32768, and dividing by
        // 0xff gives 128; the blue mask gives 128.
        int r = (textColor & 0xff0000) / 0xffff;
        int g = (textColor & 0xff00) / 0xff;
        int b = textColor & 0xff;

        // The color rows have zeros in the first four columns, so every output pixel takes the
        // constant in the fifth column, which is on the 0 to 255 scale, while the alpha row passes
        // alpha through unchanged; the drawable keeps its shape but becomes one solid color.
        float[] matrix = {
                0, 0, 0, 0, r, // red
                0, 0, 0, 0, g, // green
                0, 0, 0, 0, b, // blue
                0, 0, 0, 1, 0 // alpha
        };
        d.setColorFilter(new ColorMatrixColorFilter(matrix));
        return d;
    }

    /**
     * Builds the same matrix from this theme's font disable color; there is no try, so a bad code
     * throws.
     */
    public Drawable getColoredDrawableDisabled(Drawable d) {
        int textColor = Color.parseColor(customTheme.getTypography().getFontColor().getFontDisableColor().getColorCode());

        int r = (textColor & 0xff0000) / 0xffff;
        int g = (textColor & 0xff00) / 0xff;
        int b = textColor & 0xff;

        float[] matrix = {
                0, 0, 0, 0, r, // red
                0, 0, 0, 0, g, // green
                0, 0, 0, 0, b, // blue
                0, 0, 0, 1, 0 // alpha
        };
        d.setColorFilter(new ColorMatrixColorFilter(matrix));
        return d;
    }

    /**
     * Builds the same matrix from any code Color.parseColor accepts; there is no try, so a bad or
     * null code throws to the caller.
     */
    public Drawable getColoredDrawable(Drawable d, String color) {
        int textColor = Color.parseColor(color);


        int r = (textColor & 0xff0000) / 0xffff;
        int g = (textColor & 0xff00) / 0xff;
        int b = textColor & 0xff;

        float[] matrix = {
                0, 0, 0, 0, r, // red
                0, 0, 0, 0, g, // green
                0, 0, 0, 0, b, // blue
                0, 0, 0, 1, 0 // alpha
        };
        d.setColorFilter(new ColorMatrixColorFilter(matrix));
        return d;
    }


    /**
     * Makes two passes over the view's current background: first a fully transparent fill
     * (#00000000 has alpha 0 in #AARRGGBB), then the font background color. For a GradientDrawable
     * the second pass only adds a 3-pixel stroke, which leaves a transparent shape with a colored
     * outline. For a ShapeDrawable or ColorDrawable the second pass overwrites the fill with the
     * solid color.
     */
    public void createBorderShape(TextView v) {
        setShapeBackgroundColor(v.getBackground(), "#00000000");
        setShapeBackgroundColorEditText(v.getBackground(), customTheme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
    }

    /**
     * Below Lollipop the indeterminate drawable is wrapped with DrawableCompat, tinted, unwrapped
     * and set back. From Lollipop on, a SRC_IN color filter keeps the drawable's alpha mask and
     * replaces its colors. There is no try, so a bad code throws.
     */
    public void setProgressbarColor(Context context, ProgressBar pb, String color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

            Drawable wrapDrawable = DrawableCompat.wrap(pb.getIndeterminateDrawable());
            DrawableCompat.setTint(wrapDrawable, Color.parseColor(color));
            pb.setIndeterminateDrawable(DrawableCompat.unwrap(wrapDrawable));

        } else {
            pb.getIndeterminateDrawable().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Only EditText backgrounds are tinted; any other object is ignored. The drawable returned by
     * DrawableCompat.wrap is the one that is tinted and set back as the background.
     */
    public void setTintColorBackground(int intColor, Object object) {

        if (object instanceof EditText) {
            Drawable d = ((EditText) object).getBackground();
            Drawable wrapDrawable = DrawableCompat.wrap(d);
            DrawableCompat.setTint(wrapDrawable, intColor);
            ((EditText) object).setBackgroundDrawable(wrapDrawable);
        }
    }


    /**
     * Filters the existing background with SRC_ATOP, which paints the color only over the
     * background's non-transparent pixels. A null object returns early, and a view with no
     * background throws inside the try, where the exception is printed.
     */
    public void setEditFieldBackgroundColor(Object obj, String color) {

        if (obj == null) {
            return;
        }
        try {
            if (obj instanceof EditText) {
                ((EditText) obj).getBackground().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
            } else if (obj instanceof AutoCompleteTextView) {
                ((AutoCompleteTextView) obj).getBackground().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
            } else if (obj instanceof TextView) {
                ((TextView) obj).getBackground().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Returns null for a name that no font was registered under, as HashMap.get does.
     */
    public Typeface getFont(String fontName) {

        if (typeFaceHashMap != null) {
            typeFaceHashMap.containsKey(fontName);
            return typeFaceHashMap.get(fontName);
        }
        return null;
    }

    /**
     * Callers must use the returned drawable, because the tint list is set on the object
     * DrawableCompat.wrap returns; null comes back only when wrapping or tinting throws.
     */
    public Drawable change9PatchBackground(Drawable d, final ColorStateList color) {

        try {

            Drawable wrappedDrawable = DrawableCompat.wrap(d);
            DrawableCompat.setTintList(wrappedDrawable, color);

            return wrappedDrawable;
        } catch (Exception e) {

            e.printStackTrace();
        }
        return null;
    }

    /**
     * setBackground exists only from API 16 (Jelly Bean), so older releases use
     * setBackgroundDrawable. A null view returns early.
     */
    public void setBackgroundDrawable(TextView v, Drawable d) {
        if (v == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                v.setBackgroundDrawable(d);
            } else {
                v.setBackground(d);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /*
    Side menu Implementations
     */


    public void applySideMenuFontColor(Object view) {
        // The try also catches a NullPointerException from a missing side-menu color, which the
        // ThemeColor overload of applyCustomFontColor would otherwise pass on to the caller.
        try {
            applyCustomFontColor(view, customTheme.getTypography().getFontColor().getFontSideMenuColor());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * There is no try, so a bad side-menu color code throws to the caller.
     */
    public void applySideMenuColor(View view) {
        view.setBackgroundColor(Color.parseColor(customTheme.getPalette().getSideMenuColor().getColorCode()));
    }

    /**
     * Follows the same three steps as the other text styles, with the side-menu size, the
     * side-menu font color and the side-menu typeface. An object that is a SwitchPlus is handled
     * through the Switch type.
     */
    public void applySideMenuTextStyle(Object obj) {
        try {
            if (obj instanceof AnyTextView) {
                ((AnyTextView) obj).setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getSideMenu().getSize());
                applySideMenuFontColor((AnyTextView) obj);
                applyFont(obj, customTheme.getTypography().getFontStyle().getSideMenu().getFontName());
            } else if (obj instanceof TextView) {
                ((TextView) obj).setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getSideMenu().getSize());
                applySideMenuFontColor((TextView) obj);
                applyFont(obj, customTheme.getTypography().getFontStyle().getSideMenu().getFontName());
            } else if (obj instanceof AutoCompleteTextView) {
                ((AutoCompleteTextView) obj).setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getSideMenu().getSize());
                applySideMenuFontColor((AutoCompleteTextView) obj);
                applyFont(obj, customTheme.getTypography().getFontStyle().getSideMenu().getFontName());
            } else if (obj instanceof SwitchPlus) {
                ((Switch) obj).setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getSideMenu().getSize());
                applySideMenuFontColor((Switch) obj);
                applyFont(obj, customTheme.getTypography().getFontStyle().getSideMenu().getFontName());
            } else {
                ((AnyEditTextView) obj).setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getSideMenu().getSize());
                applySideMenuFontColor((AnyEditTextView) obj);
                applyFont(obj, customTheme.getTypography().getFontStyle().getSideMenu().getFontName());
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }


    /**
     * Number pickers share the palette background color through applyBackgroundColor.
     */
    public void applyNumberPickerBackground(View view) {
        applyBackgroundColor(view);
    }

    public void applyNumberPickerDividerColor(NumberPicker picker) {
        try {
            final Class<?> numberPickerClass = NumberPicker.class;
            // The divider is replaced by writing the mSelectionDivider field found on NumberPicker
            // by reflection.
            final Field selectionDivider = getField(numberPickerClass, "mSelectionDivider");

            // When the field is not found on the running platform, the method returns quietly and
            // the picker keeps its own divider.
            if (selectionDivider == null) {
                return;
            }

            // setAccessible lifts Java access checks so that set can write a non-public field;
            // without it, set throws IllegalAccessException.
            selectionDivider.setAccessible(true);
            try {
                // The new divider is a ColorDrawable in the palette divider color, so the picker
                // draws a flat line of that color.
                selectionDivider.set(picker, new ColorDrawable(Color.parseColor(customTheme.getPalette().getDividerColor().getColorCode())));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Scans only the fields declared by the given class itself, not those of its superclasses, and
     * returns null instead of throwing NoSuchFieldException when no name matches, so the caller
     * can return quietly.
     */
    private Field getField(final Class<?> numberPickerClass, String mSelectionDivider) {
        for (final Field field : numberPickerClass.getDeclaredFields()) {
            if (field.getName().equals(mSelectionDivider)) {
                return field;
            }
        }
        return null;
    }

    /**
     * Reads BaseApplication.theme, not this manager's theme: type 1 tints white and any other type
     * black. ImageView.setColorFilter(int) applies the color with SRC_ATOP.
     */
    public void applyIconsColorFilter(ImageView image) {
        String color = BaseApplication.theme.getThemeType() == 1 ? "#ffffff" : "#000000";
        try {
            image.setColorFilter(Color.parseColor(color));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Makes the opposite choice to applyIconsColorFilter: type 1 gives black and any other type
     * gives white.
     */
    public void applyIconsColorFilterReverse(ImageView image) {
        String color = BaseApplication.theme.getThemeType() == 1 ? "#000000" : "#ffffff";
        applyIconsColorFilter(image, color);
    }

    public void applyIconsColorFilter(ImageView image, String color) {
        try {
            image.setColorFilter(Color.parseColor(color));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Also reads the disable color from BaseApplication.theme instead of this instance's theme.
     */
    public void applyIconsColorFilterDisabled(ImageView image) {
        try {
            image.setColorFilter(Color.parseColor(BaseApplication.theme.getTypography().getFontColor().getFontDisableColor().getColorCode()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Tints the icon with any code Color.parseColor accepts; a bad code is printed and the icon
     * keeps its current filter.
     */
    public void applyIconsColorFilterCustomColor(ImageView image, String color) {
        try {
            image.setColorFilter(Color.parseColor(color));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * A null ThemeColor throws inside this try and is printed.
     */
    public void applyIconsColorFilterCustomColor(ImageView image, ThemeColor themeColor) {
        try {
            applyIconsColorFilterCustomColor(image, themeColor.getColorCode());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Sets the layout's background from a color code string; there is no try, so a bad code
     * throws.
     */
    public void applyTeeTimeLeftTimeTheme(LinearLayout lblLeftTimeTitle, String timeSeparator) {
        setBackgroundColor(lblLeftTimeTitle, timeSeparator);
    }

    /**
     * Defaults the tint for enabled views to the palette divider color.
     */
    public void applyBackgroundTintListEditText(Object editText) {
        applyBackgroundTintListEditText(editText, customTheme.getPalette().getDividerColor());
    }

    public void applyBackgroundTintListEditText(Object editText, ThemeColor button) {
        try {
            // ColorStateList picks the first row whose states all match, in the order given, so
            // enabled views get the passed color and views that are not enabled get the palette
            // divider color.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_enabled}, // enabled
                    new int[]{-android.R.attr.state_enabled}, // disabled
                    new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_pressed}  // pressed
            };

            int[] colors = new int[]{
                    Color.parseColor(button.getColorCode()),
                    Color.parseColor(customTheme.getPalette().getDividerColor().getColorCode()),
                    Color.GREEN,
                    Color.BLUE
            };


            ColorStateList myList = new ColorStateList(states, colors);
            // setBackgroundTintList exists from API 21, so older releases leave the background
            // untouched. EditText is tested before AutoCompleteTextView and AnyTextView.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (editText instanceof EditText) {
                    ((EditText) editText).setBackgroundTintList(myList);
                } else if (editText instanceof AutoCompleteTextView) {
                    ((AutoCompleteTextView) editText).setBackgroundTintList(myList);
                } else if (editText instanceof AnyTextView) {
                    ((AnyTextView) editText).setBackgroundTintList(myList);
                }
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Writes TextView's mCursorDrawableRes field by reflection after casting the argument to
     * EditText. The empty catch swallows every exception without printing, so any failure,
     * including an argument that is not an EditText, leaves the cursor unchanged and gives no sign
     * of it.
     */
    public void applyCursorColorTextFields(Object text) {
        try {

            Field f;
            f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                f.set(((EditText) text), context.getDrawable(R.color.colorBackgroundGrey));
            } else {
                f.set(((EditText) text), ContextCompat.getColor(context, R.color.colorAccent));
            }
        } catch (Exception ignore) {
        }
    }
}
