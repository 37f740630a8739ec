package com.galnevio

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Host driver (README "Run the app"): starts the stand-in server and the app from its launcher activity, prints the
 * visible screen and reads commands from stdin: tap <id|text>, type <id> <text>, back, screen, quit.
 * Run through JUnitCore on the test class path; its name keeps it out of the surefire run.
 */
@RunWith(RobolectricTestRunner::class)
class AppDriver {
    private val app = RuntimeEnvironment.getApplication()
    private val activities = ArrayList<ActivityController<out Activity>>()

    @Test fun run() {
        val server = AppHost.start()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        activities.add(Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup())
        settle(); screen()
        val input = System.`in`.bufferedReader()
        while (activities.isNotEmpty()) {
            print("> "); System.out.flush()
            val words = (input.readLine() ?: break).trim().split(" ", limit = 3)
            try {
                when (words[0]) {
                    "tap" -> tap(words.drop(1).joinToString(" "))
                    "type" -> (find(words[1]) as EditText).setText(words.getOrElse(2) { "" })
                    "back" -> listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { top().dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
                    "screen", "" -> {}
                    "quit" -> break
                    else -> println("commands: tap <id|text>, type <id> <text>, back, screen, quit")
                }
            } catch (e: Exception) { println("! $e") }
            settle(); screen()
        }
        server.stop()
    }

    /** Idles the main looper until the screen stops changing (server answers arrive there); follows started activities. */
    private fun settle() {
        var last = ""; var stableSince = System.currentTimeMillis(); val end = stableSince + 10_000
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - stableSince < 600) {
            shadowOf(Looper.getMainLooper()).idle()
            activities.lastOrNull()?.let { shadowOf(it.get()).nextStartedActivity }?.let { started(it) }
            activities.removeAll { c -> c.get().isFinishing.also { if (it) c.pause().stop().destroy() } }
            val now = if (activities.isEmpty()) "" else dump()
            if (now != last) { last = now; stableSince = System.currentTimeMillis() }
            Thread.sleep(50)
        }
    }

    private fun started(intent: Intent) {
        val component = intent.resolveActivity(app.packageManager)
        if (component?.packageName != app.packageName) return println("(started outside the app: $intent)")
        activities.add(Robolectric.buildActivity(Class.forName(component.className).asSubclass(Activity::class.java), intent).setup())
    }

    /** The topmost window: a dialog over the activity, or the activity itself. */
    private fun top(): View {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        return views.filterIsInstance<View>().lastOrNull { it.isShown } ?: activities.last().get().window.decorView
    }

    private fun visible(root: View = top()): List<View> =
        if (!root.isShown) emptyList() else listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { visible(g.getChildAt(it)) } } ?: emptyList())

    private fun idName(v: View) = if (v.id == View.NO_ID || v.id ushr 24 != 0x7f) null else app.resources.getResourceEntryName(v.id)

    private fun dump() = visible().mapNotNull { v ->
        val text = (v as? TextView)?.let { t -> t.text.toString().ifEmpty { t.hint?.let { "($it)" } ?: "" } }.orEmpty()
        if (text.isEmpty() && (idName(v) == null || !(v.isClickable || v is TextView || v is android.widget.ImageView))) null
        else listOfNotNull(idName(v)?.let { "[$it]" }, v.javaClass.simpleName, text.takeIf { it.isNotEmpty() }?.let { "\"$it\"" }).joinToString(" ")
    }.plus(menu().map { "[${menuId(it)}] menu \"${it.title}\"" }).joinToString("\n")

    private fun menuId(item: android.view.MenuItem) = if (item.itemId == 0) "" else app.resources.getResourceEntryName(item.itemId)

    private fun menu() = shadowOf(activities.last().get()).optionsMenu?.let { m -> (0 until m.size()).map { m.getItem(it) }.filter { it.isVisible } }.orEmpty()

    private fun screen() = println("---- ${activities.lastOrNull()?.get()?.javaClass?.simpleName ?: "(closed)"}\n${if (activities.isEmpty()) "" else dump()}")

    private fun find(what: String): View = visible().firstOrNull { idName(it) == what }
        ?: visible().firstOrNull { (it as? TextView)?.text?.toString().equals(what, ignoreCase = true) }
        ?: throw IllegalArgumentException("no visible view '$what'")

    private fun tap(what: String) {
        menu().firstOrNull { menuId(it) == what || it.title?.toString().equals(what, true) }
            ?.let { activities.last().get().onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, it); return }
        var v: View? = find(what)
        while (v != null && !v.isClickable) v = v.parent as? View
        checkNotNull(v) { "'$what' can't be tapped" }.performClick()
    }
}
