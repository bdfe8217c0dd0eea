package mrt.battery.health

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import java.io.File

class LayoutsTest : AppTest() {
    /**
     * Inflates every layout through its binding class into a parent, as the screens do (a `<merge>`
     * layout needs one): a binding's bind() throws when a view it binds is missing or of another
     * class. The two bindings that name TabItems can't bind, on a device as here: a TabLayout turns
     * its TabItems into tabs, which the code looks up through the TabLayout.
     */
    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        activity.setTheme(R.style.AppTheme)
        val inflater = LayoutInflater.from(activity)
        val bindings = File("target/classes/mrt/battery/health/databinding").list()!!
            .filter { it.endsWith("Binding.class") }
            .map { Class.forName("mrt.battery.health.databinding." + it.removeSuffix(".class")) }
        val failed = bindings.filter { binding ->
            runCatching {
                val parent = FrameLayout(activity)
                binding.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                    ?.invoke(null, inflater, parent, true)
                    ?: binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
            }.isFailure
        }.map { it.simpleName }
        assertEquals(listOf("ActivityAppLockBinding", "DialogSecurityBinding"), failed.sorted())
        assertEquals(true, bindings.size > 100)
    }
}
