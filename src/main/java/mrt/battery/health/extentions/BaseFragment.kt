/*
 * Base fragment that hands each subclass its hosting activity through setupFragment once the view
 * exists; subclasses also provide refreshFragment and a text-colour onResume hook.
 */
package mrt.battery.health.extentions

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    abstract fun refreshFragment()
    abstract fun setupFragment(activity: AppCompatActivity)
    abstract fun onResume(textColor: Int)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireActivity throws if the fragment is detached, and the cast throws if the host is
        // not an AppCompatActivity.
        setupFragment(requireActivity() as AppCompatActivity)
    }
}
