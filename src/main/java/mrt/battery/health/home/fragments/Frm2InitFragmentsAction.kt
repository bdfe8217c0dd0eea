/*
 * Singleton no-argument action for Frm2; invoking it performs no work.
 */
package mrt.battery.health.home.fragments

internal object Frm2InitFragmentsAction : (() -> Unit) {
    override fun invoke() {

    }

}
