package com.galmetia.goshare.garvedor.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.FragmentNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The navigation library the verification screens step through (navigate by id, pop back to the
 * prepare screen) runs on the fragment and core versions the app is built with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NavigationRuntimeTest {
    class First : Fragment() {
        override fun onCreateView(i: LayoutInflater, c: ViewGroup?, s: Bundle?): View = FrameLayout(i.context)
    }

    class Second : Fragment() {
        override fun onCreateView(i: LayoutInflater, c: ViewGroup?, s: Bundle?): View = FrameLayout(i.context)
    }

    @Test
    fun navigatesForwardAndPopsBackToTheStart() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = 0x7f0b1234 }
        activity.setContentView(container)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().replace(container.id, host).setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        val graph = NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply { id = 100 }
        val fragments = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        graph.addDestination(fragments.createDestination().apply { id = 1; setClassName(First::class.java.name) })
        graph.addDestination(fragments.createDestination().apply { id = 2; setClassName(Second::class.java.name) })
        graph.setStartDestination(1)
        nav.graph = graph
        activity.supportFragmentManager.executePendingTransactions()
        assertEquals(1, nav.currentDestination!!.id)
        nav.navigate(2, Bundle().apply { putInt("key_lens_facing", 0) })
        host.childFragmentManager.executePendingTransactions()
        assertEquals(2, nav.currentDestination!!.id)
        assertEquals(Second::class.java, host.childFragmentManager.primaryNavigationFragment!!.javaClass)
        nav.popBackStack(1, false)
        host.childFragmentManager.executePendingTransactions()
        assertEquals(1, nav.currentDestination!!.id)
        assertEquals(First::class.java, host.childFragmentManager.primaryNavigationFragment!!.javaClass)
    }

    @Test
    fun verificationGraphStartsAtTheDocumentCheckAndReachesEveryStep() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val nav = androidx.navigation.NavController(activity)
        nav.navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, 1))
        val graph = nav.navInflater.inflate(com.galmetia.goshare.R.navigation.navi_doc_verify)
        val id = com.galmetia.goshare.R.id::class.java
        fun res(name: String) = id.getField(name).getInt(null)
        assertEquals(res("doc_check_verify"), graph.startDestination)
        assertEquals("com.galmetia.goshare.garvedor.view.VerifyPrepareFragment",
            (graph.findNode(res("prepare_verify")) as FragmentNavigator.Destination).className)
        val steps = mapOf(
            "navigate_doc_to_prepare" to "prepare_verify", "navigate_to_scan_card" to "scan_card_verify",
            "navigate_scan_to_confirm" to "confirm_verify", "navigate_confirm_to_face_intro" to "face_intro_verify",
            "navigate_to_scan_face" to "scan_face_verify", "navigate_confirm_to_uploading" to "upload_verify",
            "navigate_scan_face_to_uploading" to "upload_verify", "navigate_to_verify_done" to "done_verify")
        for ((action, target) in steps) assertEquals(action, res(target), graph.getAction(res(action))!!.destinationId)
    }
}
