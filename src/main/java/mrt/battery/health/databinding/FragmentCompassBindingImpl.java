/*
 * Binds a CompassViewModel's five LiveData values to the compass layout. The azimuth drives the
 * compass dial and the haptic flag switches feedback on it. The true-north flag shows or hides the
 * location container, and the permission and location values choose between the loading views and
 * the missing-permission text. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits under the object lock and
 * updates only the views whose inputs changed. Each LiveData is registered under a fixed slot
 * (azimuth 0, permission 1, haptic 2, location 3, true north 4), and onFieldChange maps that slot
 * back to its dirty bit.
 */
package mrt.battery.health.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mrt.battery.health.R;

public class FragmentCompassBindingImpl extends FragmentCompassBinding  {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without a binding expression are found by id; the toolbar is placed in slot 6 of the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundView0;

    public FragmentCompassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans root into an array of 7 views: slot 0 is the root, slots 1 to 5 are the bound
        // views, and slot 6 is the toolbar from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCompassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData observer slots, one for each local field id handled in
        // onFieldChange. The casts follow the slot order of the bindings array, so any renumbering
        // of views must keep them in step.
        super(bindingComponent, root, 5
            , (mrt.battery.health.assitive.compass.view.CompassView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
            );
        // Clears the tags that were used to find these views while mapping.
        this.compass.setTag(null);
        this.locationContainer.setTag(null);
        this.locationLoadingIndicator.setTag(null);
        this.locationLoadingText.setTag(null);
        this.locationMissingPermissionText.setTag(null);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        // Marks root as belonging to this binding; invalidateAll then forces the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting 0x40 replaces any pending bits, but 0x40 is in every mask tested in executeBindings,
     * so the next pass refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any change bit is still waiting for executeBindings to consume it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1, the model, is accepted; any other id leaves state untouched and returns
     * false. A value of the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setModel((mrt.battery.health.assitive.compass.view.CompassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is in every mask in executeBindings, so a new model, or null, re-reads all five
     * LiveData and re-registers observers on the instances it returns.
     */
    @Override
    public void setModel(@Nullable mrt.battery.health.assitive.compass.view.CompassViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration. Each handler reacts only to
     * fieldId 0 and returns false otherwise, so the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelAzimuth((androidx.lifecycle.MutableLiveData<mrt.battery.health.assitive.compass.model.Azimuth>) object, fieldId);
            case 1 :
                return onChangeModelAccessCoarseLocationPermissionGranted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelHapticFeedback((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelLocation((androidx.lifecycle.MutableLiveData<android.location.Location>) object, fieldId);
            case 4 :
                return onChangeModelTrueNorth((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 selects the azimuth branch, mask 0x61, on the next pass.
     */
    private boolean onChangeModelAzimuth(androidx.lifecycle.MutableLiveData<mrt.battery.health.assitive.compass.model.Azimuth> ModelAzimuth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds both masks 0x6a and 0x62, so a permission change recomputes the loading views
     * and the missing-permission text.
     */
    private boolean onChangeModelAccessCoarseLocationPermissionGranted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelAccessCoarseLocationPermissionGranted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 affects only the haptic feedback setting, mask 0x64.
     */
    private boolean onChangeModelHapticFeedback(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelHapticFeedback, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is only in mask 0x6a, so a location change re-evaluates the loading views through
     * the permission branch.
     */
    private boolean onChangeModelLocation(androidx.lifecycle.MutableLiveData<android.location.Location> ModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 affects only the location container visibility, mask 0x70.
     */
    private boolean onChangeModelTrueNorth(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelTrueNorth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the pending bits in one locked step, so a change that arrives during the
     * pass sets fresh bits for a later pass. Bits 0x80 and above are never stored in the field;
     * they are added to the local copy to record which branch of each condition was taken.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the model, a LiveData or its value is null, these defaults stand: false for the
        // booleans and 0f degrees for the dial.
        java.lang.Boolean modelAccessCoarseLocationPermissionGranted = false;
        int ModelTrueNorthViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<mrt.battery.health.assitive.compass.model.Azimuth> ModelAzimuth = null;
        android.location.Location modelLocationLocationValue = null;
        java.lang.Boolean ModelHapticFeedbackValue = false;
        int ModelAccessCoarseLocationPermissionGrantedBooleanFalseViewINVISIBLEViewGONE = 0;
        float ModelAzimuthInt0Float = 0f;
        androidx.lifecycle.MutableLiveData<android.location.Location> ModelLocation = null;
        mrt.battery.health.assitive.compass.view.CompassViewModel model = mModel;
        boolean modelLocationLocationValueNull = false;
        boolean modelAccessCoarseLocationPermissionGrantedModelLocationLocationValueNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelTrueNorth = null;
        java.lang.Boolean ModelTrueNorthValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelHapticFeedback = null;
        mrt.battery.health.assitive.compass.model.Azimuth modelAzimuthValue = null;
        java.lang.Boolean ModelAccessCoarseLocationPermissionGrantedValue = false;
        int ModelAccessCoarseLocationPermissionGrantedModelLocationViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelAccessCoarseLocationPermissionGranted = null;

        // 0x7f covers the seven stored bits; if none is set, no value needs reading.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 means azimuth, model or full invalidation. With no model, no LiveData or
            // no value yet, the dial gets 0f degrees.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (model != null) {
                        // read model.azimuth
                        ModelAzimuth = model.getAzimuth();
                    }
                    // Re-registering on each pass moves the slot-0 observer to the LiveData that
                    // the current model returns.
                    updateLiveDataRegistration(0, ModelAzimuth);


                    if (ModelAzimuth != null) {
                        // read model.azimuth.getValue()
                        modelAzimuthValue = ModelAzimuth.getValue();
                    }


                    if (modelAzimuthValue != null) {
                        // read model.azimuth.getValue().getDegrees()
                        ModelAzimuthInt0Float = modelAzimuthValue.getDegrees();
                    }
            }
            // Mask 0x6a includes the location bit 0x8 because the loading views depend on both
            // permission and location. safeUnbox turns a null Boolean into false, so a permission
            // that has no value yet counts as not granted.
            if ((dirtyFlags & 0x6aL) != 0) {
                    if (model != null) {
                        // read model.accessCoarseLocationPermissionGranted
                        ModelAccessCoarseLocationPermissionGranted = model.getAccessCoarseLocationPermissionGranted();
                    }
                    updateLiveDataRegistration(1, ModelAccessCoarseLocationPermissionGranted);


                    if (ModelAccessCoarseLocationPermissionGranted != null) {
                        // read model.accessCoarseLocationPermissionGranted.getValue()
                        ModelAccessCoarseLocationPermissionGrantedValue = ModelAccessCoarseLocationPermissionGranted.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.accessCoarseLocationPermissionGranted.getValue())
                    modelAccessCoarseLocationPermissionGranted = androidx.databinding.ViewDataBinding.safeUnbox(ModelAccessCoarseLocationPermissionGrantedValue);
                // Bit 0x4000 (granted) enables the location read below; 0x2000 records the
                // not-granted branch.
                if((dirtyFlags & 0x6aL) != 0) {
                    if(modelAccessCoarseLocationPermissionGranted) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // Example: a permission of false gives VISIBLE for the missing-permission text;
                // true gives INVISIBLE.
                if((dirtyFlags & 0x62L) != 0) {
                    if(!modelAccessCoarseLocationPermissionGranted) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }

                    // read !(androidx.databinding.ViewDataBinding.safeUnbox(model.accessCoarseLocationPermissionGranted.getValue())) ? (View.VISIBLE) : (View.INVISIBLE)
                    ModelAccessCoarseLocationPermissionGrantedBooleanFalseViewINVISIBLEViewGONE = ((!modelAccessCoarseLocationPermissionGranted) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
            }
            // Mask 0x64 means haptic flag, model or full invalidation; the value is unboxed only
            // when it is applied.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (model != null) {
                        // read model.hapticFeedback
                        ModelHapticFeedback = model.getHapticFeedback();
                    }
                    updateLiveDataRegistration(2, ModelHapticFeedback);


                    if (ModelHapticFeedback != null) {
                        // read model.hapticFeedback.getValue()
                        ModelHapticFeedbackValue = ModelHapticFeedback.getValue();
                    }
            }
            // Mask 0x70 means true north, model or full invalidation.
            if ((dirtyFlags & 0x70L) != 0) {
                    if (model != null) {
                        // read model.trueNorth
                        ModelTrueNorth = model.getTrueNorth();
                    }
                    updateLiveDataRegistration(4, ModelTrueNorth);


                    if (ModelTrueNorth != null) {
                        // read model.trueNorth.getValue()
                        ModelTrueNorthValue = ModelTrueNorth.getValue();
                    }

                if((dirtyFlags & 0x70L) != 0) {
                    // A true-north value of true shows the location container. False or null gives
                    // INVISIBLE, which keeps its space in the layout.
                    if(androidx.databinding.ViewDataBinding.safeUnbox(ModelTrueNorthValue)) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read (androidx.databinding.ViewDataBinding.safeUnbox(model.trueNorth.getValue())) ? (View.VISIBLE) : (View.INVISIBLE)
                ModelTrueNorthViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(ModelTrueNorthValue)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // the location is only read once the permission is granted
        if ((dirtyFlags & 0x4000L) != 0) {

                // When permission is not granted, this block is skipped, the location stays null
                // and the slot-3 registration is left as it was.
                if (model != null) {
                    // read model.location
                    ModelLocation = model.getLocation();
                }
                updateLiveDataRegistration(3, ModelLocation);


                if (ModelLocation != null) {
                    // read model.location.getValue()
                    modelLocationLocationValue = ModelLocation.getValue();
                }


                // read (model.location.getValue()) == (null)
                modelLocationLocationValueNull = (modelLocationLocationValue) == (null);
        }
        // The loading views show only while permission is granted and no location has arrived.
        // Example: granted with a null location gives VISIBLE; granted with a location, or not
        // granted, gives INVISIBLE.
        if ((dirtyFlags & 0x6aL) != 0) {
            // read granted ? ((model.location.getValue()) == (null)) : (false)
            modelAccessCoarseLocationPermissionGrantedModelLocationLocationValueNull = ((modelAccessCoarseLocationPermissionGranted) ? (modelLocationLocationValueNull) : (false));
            if((dirtyFlags & 0x6aL) != 0) {
                if(modelAccessCoarseLocationPermissionGrantedModelLocationLocationValueNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            // read (granted && location == null) ? (View.VISIBLE) : (View.INVISIBLE)
            ModelAccessCoarseLocationPermissionGrantedModelLocationViewVISIBLEViewINVISIBLE = ((modelAccessCoarseLocationPermissionGrantedModelLocationLocationValueNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        // Haptic feedback is applied only when the build reports SDK level 3 or higher; a null
        // flag unboxes to false.
        if ((dirtyFlags & 0x64L) != 0) {

            if (getBuildSdkInt() >= 3) {
                this.compass.setHapticFeedbackEnabled(androidx.databinding.ViewDataBinding.safeUnbox(ModelHapticFeedbackValue));
            }
        }
        // The dial receives the azimuth in degrees, or 0f when no value is present.
        if ((dirtyFlags & 0x61L) != 0) {

            this.compass.setAzimuth(ModelAzimuthInt0Float);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.locationContainer.setVisibility(ModelTrueNorthViewVISIBLEViewGONE);
        }
        // The indicator and the text share one computed visibility, so they show and hide
        // together.
        if ((dirtyFlags & 0x6aL) != 0) {

            this.locationLoadingIndicator.setVisibility(ModelAccessCoarseLocationPermissionGrantedModelLocationViewVISIBLEViewINVISIBLE);
            this.locationLoadingText.setVisibility(ModelAccessCoarseLocationPermissionGrantedModelLocationViewVISIBLEViewINVISIBLE);
        }
        // Mask 0x62 leaves out the location bit, so a location change alone never touches the
        // missing-permission text.
        if ((dirtyFlags & 0x62L) != 0) {

            this.locationMissingPermissionText.setVisibility(ModelAccessCoarseLocationPermissionGrantedBooleanFalseViewINVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
