/*
 * Picks tints for standard widget drawables. getTintList maps a drawable resource id to a
 * ColorStateList by testing single ids first and then the id sets below. createButtonTint builds
 * the four-state button list used by three of those cases. applyTint puts a cached PorterDuff
 * filter on a drawable, and createRatingBar assembles star layers from drawables fetched through a
 * TintRegistry.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.motroline.andro.R;

public class DrawableTintManager implements FontMarker {
    /**
     * Text field and share-pack background drawables grouped as one id set.
     */
    public final int[] textfieldIds = {
            R.drawable.abc_textfield_search_default_mtrl_alpha,
            R.drawable.abc_textfield_default_mtrl_alpha,
            R.drawable.abc_ab_share_pack_mtrl_alpha};

    /**
     * Icons tinted with the theme's colorControlNormal list; getTintList searches this set through
     * containsId.
     */
    public final int[] controlNormalIds = {
            R.drawable.abc_ic_commit_search_api_mtrl_alpha,
            R.drawable.abc_seekbar_tick_mark_material,
            R.drawable.abc_ic_menu_share_mtrl_alpha,
            R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
            R.drawable.abc_ic_menu_cut_mtrl_alpha,
            R.drawable.abc_ic_menu_selectall_mtrl_alpha,
            R.drawable.abc_ic_menu_paste_mtrl_am_alpha};

    /**
     * Activated text field, action bar background and text handle drawables grouped as one id set.
     */
    public final int[] activatedIds = {
            R.drawable.abc_textfield_activated_mtrl_alpha,
            R.drawable.abc_textfield_search_activated_mtrl_alpha,
            R.drawable.abc_cab_background_top_mtrl_alpha,
            R.drawable.abc_text_cursor_material,
            R.drawable.abc_text_select_handle_left_mtrl,
            R.drawable.abc_text_select_handle_middle_mtrl,
            R.drawable.abc_text_select_handle_right_mtrl};

    /**
     * Popup, cab and hard-key panel backgrounds grouped as one id set.
     */
    public final int[] panelIds = {
            R.drawable.abc_popup_background_mtrl_mult,
            R.drawable.abc_cab_background_internal_bg,
            R.drawable.abc_menu_hardkey_panel_mtrl_mult};

    /**
     * Drawables tinted with abc_tint_default; searched after controlNormalIds, so an id in both
     * sets gets colorControlNormal.
     */
    public final int[] defaultIds = {
            R.drawable.abc_tab_indicator_material,
            R.drawable.abc_textfield_search_material};

    /**
     * Check box and radio drawables, both static and animated, tinted with abc_tint_btn_checkable.
     */
    public final int[] checkableIds = {
            R.drawable.abc_btn_check_material,
            R.drawable.abc_btn_radio_material,
            R.drawable.abc_btn_check_material_anim,
            R.drawable.abc_btn_radio_material_anim};

    /**
     * Mutates the drawable first when DrawableUtil.shouldMutate says so, so the color filter lands
     * on the drawable's own state and not on state shared with other drawables from the same
     * resource.
     */
    public final void applyTint(Drawable drawable, int tintColor, PorterDuff.Mode tintMode) {
        if (DrawableUtil.shouldMutate(drawable)) {
            if (drawable != null) {
                drawable = drawable.mutate();
            } else {
                new ConstantHelper().invalidateSelf();
                return;
            }
        }
        // A null mode falls back to ResourceManager.defaultTintMode, so callers may omit the mode.
        if (tintMode == null) {
            tintMode = ResourceManager.defaultTintMode;
        }
        PorterDuffColorFilter filter;
        // The filter is fetched while holding the ResourceManager class lock, so callers that take
        // the same lock never run this lookup at the same time.
        synchronized (ResourceManager.class) {
            filter = TintRegistry.getFilter(tintColor, tintMode);
        }
        if (drawable != null) {
            drawable.setColorFilter(filter);
        } else {
            new ViewPagerScreen().refresh();
        }
    }

    /**
     * Returns the first match in the order written and null when no branch matches, for example
     * for an id that appears in none of the checks.
     */
    public ColorStateList getTintList(Context context, int resId) {
        ColorStateList stateList = null;
        if (resId == R.drawable.abc_edit_text_material) {
            stateList = StringTable.getColorList(context, R.color.abc_tint_edittext);
        } else if (resId == R.drawable.abc_switch_track_mtrl_alpha) {
            stateList = StringTable.getColorList(context, R.color.abc_tint_switch_track);
        } else if (resId == R.drawable.abc_switch_thumb_material) {
            // The entries are ordered disabled, checked, enabled, because ColorStateList uses the
            // first state set that matches; any state that reaches the third entry gets its color.
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList thumbTint = AttrHelper.resolveColorStateList(context, R.attr.colorSwitchThumbNormal);
            // With a stateful theme list, the disabled color comes from that list and the enabled
            // color is its default. Otherwise both come from the single attribute color, the
            // disabled one through the fallback resolver.
            if (thumbTint != null && thumbTint.isStateful()) {
                states[0] = AttrHelper.STATE_DISABLED;
                colors[0] = thumbTint.getColorForState(states[0], 0);

                states[1] = AttrHelper.STATE_CHECKED;
                colors[1] = AttrHelper.resolveColor(context, R.attr.colorControlActivated);

                states[2] = AttrHelper.STATE_ENABLED;
                colors[2] = thumbTint.getDefaultColor();
            } else {
                states[0] = AttrHelper.STATE_DISABLED;
                colors[0] = AttrHelper.resolveColorFallback(context, R.attr.colorSwitchThumbNormal);

                states[1] = AttrHelper.STATE_CHECKED;
                colors[1] = AttrHelper.resolveColor(context, R.attr.colorControlActivated);

                states[2] = AttrHelper.STATE_ENABLED;
                colors[2] = AttrHelper.resolveColor(context, R.attr.colorSwitchThumbNormal);
            }
            stateList = new ColorStateList(states, colors);
        } else if (resId == R.drawable.abc_btn_default_mtrl_shape) {
            stateList = createButtonTint(context, AttrHelper.resolveColor(context, R.attr.colorButtonNormal));
        } else if (resId == R.drawable.abc_btn_borderless_material) {
            // Borderless buttons pass 0, so the enabled entry is 0 and the pressed and focused
            // entries are the highlight composited over 0.
            stateList = createButtonTint(context, 0);
        } else if (resId == R.drawable.abc_btn_colored_material) {
            stateList = createButtonTint(context, AttrHelper.resolveColor(context, R.attr.colorAccent));
        } else if (resId == R.drawable.abc_spinner_mtrl_am_alpha || resId == R.drawable.abc_spinner_textfield_background_material) {
            stateList = StringTable.getColorList(context, R.color.abc_tint_spinner);
        } else if (containsId(controlNormalIds, resId)) {
            stateList = AttrHelper.resolveColorStateList(context, R.attr.colorControlNormal);
        } else if (containsId(defaultIds, resId)) {
            stateList = StringTable.getColorList(context, R.color.abc_tint_default);
        } else if (containsId(checkableIds, resId)) {
            stateList = StringTable.getColorList(context, R.color.abc_tint_btn_checkable);
        } else if (resId == R.drawable.abc_seekbar_thumb_material) {
            stateList = StringTable.getColorList(context, R.color.abc_tint_seek_thumb);
        }
        return stateList;
    }

    // Builds the background, secondary-progress and progress star layers of a rating bar.
    public final LayerDrawable createRatingBar(TintRegistry registry, Context context, int dimensionRes) {
        BitmapDrawable progressBitmap, secondaryBitmap, halfStarBitmap;

        // Star tiles are square at this pixel size; a dimension of 16px gives 16x16 bitmaps.
        int tileSize = context.getResources().getDimensionPixelSize(dimensionRes);
        Drawable baseDrawable = registry.getDrawable(context, R.drawable.abc_star_black_48dp);
        Drawable halfDrawable = registry.getDrawable(context, R.drawable.abc_star_half_black_48dp);

        // The drawable is reused as is only if it is already a BitmapDrawable of exactly tileSize
        // by tileSize. Otherwise it is drawn into a new ARGB_8888 bitmap of that size.
        if ((baseDrawable instanceof BitmapDrawable) && baseDrawable.getIntrinsicWidth() == tileSize && baseDrawable.getIntrinsicHeight() == tileSize) {
            progressBitmap = (BitmapDrawable) baseDrawable;
            // A second BitmapDrawable over the same bitmap has its own tile mode, so the repeat
            // set below does not change progressBitmap.
            secondaryBitmap = new BitmapDrawable(progressBitmap.getBitmap());
        } else {
            Bitmap tiledBitmap = Bitmap.createBitmap(tileSize, tileSize, Bitmap.Config.ARGB_8888);
            Canvas tiledCanvas = new Canvas(tiledBitmap);
            baseDrawable.setBounds(0, 0, tileSize, tileSize);
            baseDrawable.draw(tiledCanvas);
            progressBitmap = new BitmapDrawable(tiledBitmap);
            secondaryBitmap = new BitmapDrawable(tiledBitmap);
        }
        // Only this layer repeats horizontally, so stars tile across the bar's width; the other
        // two layers are drawn untiled.
        secondaryBitmap.setTileModeX(Shader.TileMode.REPEAT);

        if ((halfDrawable instanceof BitmapDrawable) && halfDrawable.getIntrinsicWidth() == tileSize && halfDrawable.getIntrinsicHeight() == tileSize) {
            halfStarBitmap = (BitmapDrawable) halfDrawable;
        } else {
            Bitmap halfBitmap = Bitmap.createBitmap(tileSize, tileSize, Bitmap.Config.ARGB_8888);
            Canvas halfCanvas = new Canvas(halfBitmap);
            halfDrawable.setBounds(0, 0, tileSize, tileSize);
            halfDrawable.draw(halfCanvas);
            halfStarBitmap = new BitmapDrawable(halfBitmap);
        }

        // The full star becomes the background layer (index 0), the half star becomes
        // secondaryProgress (index 1), and the repeating star becomes progress (index 2).
        LayerDrawable layersDrawable = new LayerDrawable(new Drawable[]{progressBitmap, halfStarBitmap, secondaryBitmap});
        layersDrawable.setId(0, android.R.id.background);
        layersDrawable.setId(1, android.R.id.secondaryProgress);
        layersDrawable.setId(2, android.R.id.progress);
        return layersDrawable;
    }

    /**
     * Linear scan that returns true on the first equal value and false for an empty array.
     */
    public final boolean containsId(int[] array, int target) {
        for (int value : array) {
            if (value == target) return true;
        }
        return false;
    }

    /**
     * The variable named controlActivated holds colorControlHighlight, which is composited over
     * tintColor for the pressed and focused entries. The disabled entry uses colorButtonNormal
     * from the fallback resolver whatever tintColor is, and the enabled entry is tintColor itself.
     */
    public final ColorStateList createButtonTint(Context context, int tintColor) {

        int controlActivated = AttrHelper.resolveColor(context, R.attr.colorControlHighlight);
        int buttonNormal = AttrHelper.resolveColorFallback(context, R.attr.colorButtonNormal);
        int[][] states = new int[4][];
        int[] colors = new int[4];

        states[0] = AttrHelper.STATE_DISABLED;
        colors[0] = buttonNormal;

        states[1] = AttrHelper.STATE_PRESSED;
        colors[1] = ColorUtils.compositeColor(controlActivated, tintColor);

        states[2] = AttrHelper.STATE_FOCUSED;
        colors[2] = ColorUtils.compositeColor(controlActivated, tintColor);

        states[3] = AttrHelper.STATE_ENABLED;
        colors[3] = tintColor;

        return new ColorStateList(states, colors);
    }
}
