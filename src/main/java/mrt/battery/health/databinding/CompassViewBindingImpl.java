/*
 * Concrete data binding for compass_view. mapBindings walks the inflated tree once and fills a
 * 21-slot array, and the constructor hands those slots to the superclass as typed view fields.
 * There are no variables or observable fields, so the dirty-flag cycle has nothing to apply:
 * invalidateAll sets a bit, requestRebind leads to executeBindings, and executeBindings clears the
 * bit. hasPendingBindings only reports whether that clear has happened yet.
 */
package mrt.battery.health.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mrt.battery.health.R;

public class CompassViewBindingImpl extends CompassViewBinding {

    /**
     * Null means mapBindings handles no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps two view IDs to array slots 19 and 20 so mapBindings can place those views by ID;
        // the other slots are filled through the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_degrees_text, 19);
        sViewsWithIds.put(R.id.status_cardinal_direction_text, 20);
    }

    public CompassViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 21 is the array size: slots 0 to 20, matching the highest index read below.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 21, sIncludes, sViewsWithIds));
    }
    private CompassViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot indices do not follow argument order; for example, bindings[4] becomes
        // cardinalDirectionEastText and bindings[0] becomes deviceHeadingIndicator.
        super(bindingComponent, roots[0]
            , 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        // Views placed by tag have that tag cleared here; the two views found through
        // sViewsWithIds are not in this list.
        this.cardinalDirectionEastText.setTag(null);
        this.cardinalDirectionNorthText.setTag(null);
        this.cardinalDirectionSouthText.setTag(null);
        this.cardinalDirectionWestText.setTag(null);
        this.compassRoseImage.setTag(null);
        this.degree0Text.setTag(null);
        this.degree120Text.setTag(null);
        this.degree150Text.setTag(null);
        this.degree180Text.setTag(null);
        this.degree210Text.setTag(null);
        this.degree240Text.setTag(null);
        this.degree270Text.setTag(null);
        this.degree300Text.setTag(null);
        this.degree30Text.setTag(null);
        this.degree330Text.setTag(null);
        this.degree60Text.setTag(null);
        this.degree90Text.setTag(null);
        this.deviceHeadingIndicator.setTag(null);
        this.statusContainer.setTag(null);
        // setRootTag stores this binding on the root views so it can be retrieved from them later.
        setRootTag(roots);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags start as all ones at construction; this single bit marks the whole
                // binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any ID without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only clears the flags, under the same lock that
            // invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
