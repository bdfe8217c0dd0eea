/*
 * Fills the sensor alert dialog's views from a CompassViewModel. It keeps a bitmask of pending
 * work: 0x1 means the sensorAccuracy LiveData changed, 0x2 means the model was replaced, and 0x4
 * means everything was invalidated. setModel and LiveData updates set bits and request a rebind.
 * executeBindings then takes and clears the bits under a lock, reads model.sensorAccuracy, and
 * sets the accuracy text's start drawable and its string. The section and calibration views are
 * only held, never written.
 */
package mrt.battery.health.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import mrt.battery.health.R;
import mrt.battery.health.assitive.compass.model.SensorAccuracy;
import mrt.battery.health.assitive.compass.view.CompassViewModel;

@SuppressWarnings("unchecked")
public class SensorAlertDialogViewBindingImpl extends SensorAlertDialogViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array: slot 2 is the accuracy section and slot 3
        // is the calibration text. mapBindings fills slots 0 (the root ScrollView) and 1
        // (sensorAccuracyText) from the views' tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sensor_accuracy_section, 2);
        sViewsWithIds.put(R.id.sensor_calibration_text, 3);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    public SensorAlertDialogViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size, for slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SensorAlertDialogViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, in slot 0, for the sensorAccuracy LiveData. The views come
        // from slots 2, 1 and 3, in constructor order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Tags are cleared once mapBindings has read them, which leaves the views' tags free for
        // other use.
        this.mboundView0.setTag(null);
        this.sensorAccuracyText.setTag(null);
        setRootTag(root);
        // Starts fully dirty so that the first executeBindings fills the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; since executeBindings tests the mask 0x7, any single
                // bit already triggers a full update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "model" variable
        if (1 == variableId) {
            setModel((mrt.battery.health.assitive.compass.view.CompassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable mrt.battery.health.assitive.compass.view.CompassViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 records a model swap; notifyPropertyChanged(1) tells listeners on this
            // binding that the model property changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one that updateLiveDataRegistration(0, ...) fills in
                // executeBindings.
                return onChangeModelSensorAccuracy((androidx.lifecycle.MutableLiveData<mrt.battery.health.assitive.compass.model.SensorAccuracy>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSensorAccuracy(androidx.lifecycle.MutableLiveData<mrt.battery.health.assitive.compass.model.SensorAccuracy> ModelSensorAccuracy, int fieldId) {
        // 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the library that the change matters, so it schedules a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a change that arrives during
            // the view update sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelSensorAccuracyIconResourceId = 0;
        int modelSensorAccuracyTextResourceId = 0;
        CompassViewModel model = mModel;
        MutableLiveData<SensorAccuracy> modelSensorAccuracy = null;
        SensorAccuracy modelSensorAccuracyGetValue = null;
        Drawable sensorAccuracyTextDrawableStart = null;

        // 0x7 covers all three bits, so any change recomputes every value below.
        if ((dirtyFlags & 0x7L) != 0) {
                if (model != null) {
                    // read model.sensorAccuracy
                    modelSensorAccuracy = model.getSensorAccuracy();
                }
                // Registration is redone on every pass, so replacing the model moves observation
                // to the new LiveData, and a null model clears it.
                updateLiveDataRegistration(0, modelSensorAccuracy);

                if (modelSensorAccuracy != null) {
                    // read model.sensorAccuracy.getValue()
                    modelSensorAccuracyGetValue = modelSensorAccuracy.getValue();
                }

                // When the model, the LiveData or its value is null, both resource IDs stay 0.
                if (modelSensorAccuracyGetValue != null) {
                    // read model.sensorAccuracy.getValue().getIconResourceId()
                    modelSensorAccuracyIconResourceId = modelSensorAccuracyGetValue.getIconResourceId();
                    // read model.sensorAccuracy.getValue().getTextResourceId()
                    modelSensorAccuracyTextResourceId = modelSensorAccuracyGetValue.getTextResourceId();
                }

                // The drawable is resolved with the root's context, so that context's theme
                // applies.
                sensorAccuracyTextDrawableStart = ContextCompat.getDrawable(getRoot().getContext(), modelSensorAccuracyIconResourceId);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.sensorAccuracyText, sensorAccuracyTextDrawableStart);
            // The int overload of setText treats its argument as a string resource ID.
            this.sensorAccuracyText.setText(modelSensorAccuracyTextResourceId);
        }
    }
}
