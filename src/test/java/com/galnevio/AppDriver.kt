package com.galnevio

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.text.Html
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.imageio.ImageIO
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.ConscryptMode
import stubserver.StubServer

/**
 * Host driver (README "Run the app"): starts the stand-in server and the app from its launcher activity, prints the
 * visible screen and reads commands from stdin (the README lists them). It does the device's part: the activities'
 * lifecycle and results, answers to permission requests, the camera or gallery, the device's place, notifications.
 * Run through JUnitCore on the test class path; its name keeps it out of the surefire run.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's own TLS reaches the stand-in's TLS port
class AppDriver {
    private val app = RuntimeEnvironment.getApplication()
    private val activities = ArrayList<ActivityController<out Activity>>()
    /** For each activity started for a result: the activity that asked, and its request. */
    private val requests = HashMap<Activity, Pair<Activity, Intent>>()
    /** The latest open requests to the system's permission dialog and to the camera or gallery, and who asked. */
    private var permissionRequest: Pair<ActivityController<out Activity>, Intent>? = null
    private var photoRequest: Pair<ActivityController<out Activity>, Intent>? = null
    /** Where the device is: reported again to each new listener, as a device keeps reporting its place. */
    private var place: Location? = null
    private var placeListeners = 0
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val shownNotifications = HashSet<Notification>()
    /** What each web view was last given (an address, an inline page), and the page it shows (its text or address). */
    private val loads = java.util.WeakHashMap<WebView, Pair<String?, Any?>>()
    private val pages = java.util.WeakHashMap<WebView, String>()
    /** The submenu shown over the screen since its parent item was tapped, until a tap or back. */
    private var subMenu: android.view.SubMenu? = null
    /** The field typed in last, for the keyboard's Done key. */
    private var typed: EditText? = null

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
                    "type" -> typed = field(words[1]).apply { setText(words.getOrElse(2) { "" }) }
                    "done" -> checkNotNull(typed) { "nothing typed" }.onEditorAction(EditorInfo.IME_ACTION_DONE)
                    "back" -> subMenu?.let { subMenu = null } ?: listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { top().dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
                    "allow", "deny" -> answerPermissions(words[0] == "allow")
                    "photo" -> photo()
                    "location" -> moveTo(words[1].toDouble(), words[2].toDouble())
                    "open" -> notifications.allNotifications.first { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == words.drop(1).joinToString(" ") }.contentIntent.send()
                    "screen", "" -> {}
                    "quit" -> break
                    else -> println("commands: tap <id|text>, type <id|hint|#n> <text>, done, back, allow, deny, photo, location <latitude> <longitude>, open <notification title>, screen, quit")
                }
            } catch (e: Exception) { println("! $e") }
            settle(); screen()
        }
        server.stop()
    }

    /** Idles the main looper until the screen stops changing (server answers arrive there); follows started and finished activities. */
    private fun settle() {
        var last = ""; var stableSince = System.currentTimeMillis(); val end = stableSince + 10_000
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - stableSince < 600) {
            shadowOf(Looper.getMainLooper()).idle()
            while (true) {
                val forResult = activities.lastOrNull()?.let { shadowOf(it.get()).nextStartedActivityForResult }
                started(shadowOf(app).nextStartedActivity ?: break, forResult?.takeIf { it.requestCode >= 0 } != null)
            }
            finished()
            activities.lastOrNull()?.let { all(it.get().window.decorView).filterIsInstance<WebView>().forEach(::loadPage) }
            val listeners = shadowOf(app.getSystemService(LocationManager::class.java)).locationUpdateListeners.size
            if (listeners > placeListeners) report()
            placeListeners = listeners
            val now = if (activities.isEmpty()) "" else dump()
            if (now != last) { last = now; stableSince = System.currentTimeMillis() }
            Thread.sleep(50)
        }
    }

    /** An activity of the app opens over the one that started it, which pauses and stops; others are outside apps. */
    private fun started(intent: Intent, forResult: Boolean) {
        val by = activities.lastOrNull()
        val component = intent.resolveActivity(app.packageManager)
        if (component?.packageName != app.packageName) return outside(intent, by)
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            by?.pause()?.stop()
            activities.forEach { it.destroy() }
            activities.clear()
        } else by?.pause()
        val next = Robolectric.buildActivity(Class.forName(component.className).asSubclass(Activity::class.java), intent).setup()
        if (activities.isNotEmpty()) by?.stop()
        if (forResult && by != null) requests[next.get()] = by.get() to intent
        activities.add(next)
    }

    /** A finished activity hands its result to the one that asked, and the one below it resumes. */
    private fun finished() {
        while (activities.isNotEmpty() && activities.last().get().isFinishing) {
            val top = activities.removeAt(activities.lastIndex).pause()
            val below = activities.lastOrNull()?.restart()
            requests.remove(top.get())?.let { (by, intent) -> shadowOf(by).receiveResult(intent, shadowOf(top.get()).resultCode, shadowOf(top.get()).resultIntent) }
            below?.resume()
            top.stop().destroy()
        }
        activities.removeAll { c -> c.get().isFinishing.also { if (it) c.destroy() } }
    }

    /** A permission request pauses the app under the system's dialog; the camera or gallery stops it; the browser shows a page of this machine. */
    private fun outside(intent: Intent, by: ActivityController<out Activity>?) {
        val picture = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.type == "image/*"
        val page = intent.dataString?.takeIf { intent.action == Intent.ACTION_VIEW }?.let { fetch(it, null) }
        when {
            by != null && intent.action == REQUEST_PERMISSIONS -> {
                permissionRequest = by.pause() to intent
                println("(the app asks for ${intent.getStringArrayExtra(PERMISSION_NAMES)!!.joinToString()}: allow or deny)")
            }
            by != null && intent.action == Intent.ACTION_CHOOSER && picture -> {
                photoRequest = by.pause().stop() to intent
                println("(the app asks for a picture from the camera or gallery: photo)")
            }
            page != null -> println("(the browser opens ${intent.dataString}: \"${text(page)}\")")
            else -> println("(started outside the app: $intent)")
        }
    }

    /** Answers the permission request as the system's dialog does. */
    private fun answerPermissions(allow: Boolean) {
        val (by, intent) = checkNotNull(permissionRequest) { "no permission request" }
        permissionRequest = null
        val names = intent.getStringArrayExtra(PERMISSION_NAMES)!!
        if (allow) shadowOf(app).grantPermissions(*names) else shadowOf(app).denyPermissions(*names)
        shadowOf(by.get()).receiveResult(intent, Activity.RESULT_OK, Intent().putExtra(PERMISSION_NAMES, names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { if (allow) 0 else -1 }))
        by.resume()
    }

    /** Answers the picture request: the camera writes a placeholder JPEG where the app asked, else the gallery hands one back. */
    private fun photo() {
        val (by, intent) = checkNotNull(photoRequest) { "no request for a picture" }
        photoRequest = null
        val jpeg = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
        val output = intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)?.filterIsInstance<Intent>()
            ?.firstOrNull { it.action == MediaStore.ACTION_IMAGE_CAPTURE }?.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        val result = if (output != null) Intent().also { app.contentResolver.openOutputStream(output)!!.use { it.write(jpeg) } }
            else Intent().setData(FileProvider.getUriForFile(app, "com.GalneVio.provider", File(app.cacheDir, "picked.jpg").apply { writeBytes(jpeg) }))
        shadowOf(by.restart().get()).receiveResult(intent, Activity.RESULT_OK, result)
        by.resume()
    }

    /** The web engine's part: a web view given an address or an inline page loads it and tells its client so. */
    private fun loadPage(web: WebView) {
        val load = shadowOf(web).run { lastLoadedUrl to lastLoadDataWithBaseURL }
        val before = loads.put(web, load)
        val (url, inline) = load
        if (url != null && url != before?.first) open(web, url, fetch(url, null))
        else if (inline != null && inline !== before?.second) open(web, inline.baseUrl ?: "about:blank", inline.data)
    }

    /** Shows a page (the address where its text can't be had); a form that its body submits on load is posted, as a browser would. */
    private fun open(web: WebView, url: String, html: String?) {
        pages[web] = html ?: url
        web.webViewClient?.run { onPageStarted(web, url, null); onPageFinished(web, url) }
        if (html == null || !Regex("<body[^>]*onload=[^>]*submit\\(\\)").containsMatchIn(html)) return
        val form = Regex("(?s)<form[^>]*action=[\"']([^\"']*)[\"'][^>]*>(.*?)</form>").find(html) ?: return
        val fields = Regex("<input[^>]*name=[\"']([^\"']*)[\"'][^>]*value=[\"']([^\"']*)[\"']").findAll(form.groupValues[2])
            .joinToString("&") { f -> (1..2).joinToString("=") { URLEncoder.encode(Html.fromHtml(f.groupValues[it], 0).toString(), "UTF-8") } }
        val action = URI(url).resolve(Html.fromHtml(form.groupValues[1], 0).toString()).toString()
        open(web, action, fetch(action, fields))
    }

    /** The text of a page on this machine, or of the answer to a form posted there; null for other addresses or a failed load. */
    private fun fetch(url: String, form: String?): String? = runCatching {
        val connection = URL(url).openConnection() as HttpURLConnection
        if (connection.url.host !in listOf("127.0.0.1", "localhost")) return null
        (connection as? HttpsURLConnection)?.sslSocketFactory = StubServer.tls().socketFactory
        if (form != null) connection.apply { requestMethod = "POST"; doOutput = true }.outputStream.use { it.write(form.toByteArray()) }
        connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }.getOrNull()

    /** The device's place, as its location provider reports it. */
    private fun moveTo(latitude: Double, longitude: Double) {
        place = Location(LocationManager.GPS_PROVIDER).also { it.latitude = latitude; it.longitude = longitude; it.accuracy = 10f }
        report()
    }

    private fun report() = place?.let { p ->
        p.time = System.currentTimeMillis(); p.elapsedRealtimeNanos = TimeUnit.MILLISECONDS.toNanos(p.time)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(p))
    }

    /** The topmost window of the top activity: a dialog or popup over it, or the activity itself. */
    private fun top(): View {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        fun owner(v: View): Context? { var c = v.context; while (c is ContextWrapper && c !is Activity) c = c.baseContext; return c }
        return views.filterIsInstance<View>().lastOrNull { it.isShown && owner(it) === activities.last().get() } ?: activities.last().get().window.decorView
    }

    private fun all(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun visible() = all(top()).filter { it.isShown }

    private fun idName(v: View) = if (v.id == View.NO_ID || v.id ushr 24 != 0x7f) null else app.resources.getResourceEntryName(v.id)

    /** What a view shows: its text, else its hint, else (when it can be tapped) its description. */
    private fun label(v: View) = ((v as? TextView)?.let { t -> t.text.toString().ifEmpty { t.hint?.takeIf { it.isNotEmpty() }?.let { "($it)" } ?: "" } }.orEmpty())
        .ifEmpty { v.contentDescription?.takeIf { v.isClickable }?.toString().orEmpty() }

    /** A web view's page: the HTML it shows, or its address. */
    private fun page(web: WebView) = (pages[web] ?: shadowOf(web).lastLoadData?.data).orEmpty()

    private fun text(html: String) = html.replace(Regex("(?s)<(style|script).*?</\\1>|<[^>]+>"), " ").replace(Regex("\\s+"), " ").trim()

    private fun links(web: WebView) = Regex("<a\\s[^>]*href=['\"]([^'\"]+)['\"][^>]*>(.*?)</a>").findAll(page(web)).map { it.groupValues[2] to it.groupValues[1] }.toList()

    private fun dump(): String {
        val views = visible()
        val fields = views.filterIsInstance<EditText>()
        return views.mapNotNull { v ->
            val name = idName(v) ?: (v as? EditText)?.let { "#${fields.indexOf(it) + 1}" }
            val text = if (v is WebView) text(page(v)) else label(v)
            if (text.isEmpty() && (name == null || !(v.isClickable || v is TextView || v is android.widget.ImageView))) null
            else (listOf(listOfNotNull(name?.let { "[$it]" }, v.javaClass.simpleName, text.takeIf { it.isNotEmpty() }?.let { "\"$it\"" }).joinToString(" "))
                + ((v as? WebView)?.let { w -> links(w).map { "  link \"${it.first}\"" } } ?: emptyList())).joinToString("\n")
        }.plus(menu().map { "[${menuId(it)}] menu \"${it.title}\"" }).joinToString("\n")
    }

    private fun menuId(item: android.view.MenuItem) = if (item.itemId == 0) "" else app.resources.getResourceEntryName(item.itemId)

    private fun menu() = (subMenu ?: shadowOf(activities.last().get()).optionsMenu)?.let { m -> (0 until m.size()).map { m.getItem(it) }.filter { it.isVisible } }.orEmpty()

    private fun screen() {
        println("---- ${activities.lastOrNull()?.get()?.javaClass?.simpleName ?: "(closed)"}\n${if (activities.isEmpty()) "" else dump()}")
        notifications.allNotifications.filter { shownNotifications.add(it) }.forEach {
            println("(notification: \"${it.extras.getCharSequence(Notification.EXTRA_TITLE)}\" ${it.extras.getCharSequence(Notification.EXTRA_TEXT) ?: ""})")
        }
    }

    private fun shown(what: String) = visible().firstOrNull { idName(it) == what } ?: visible().firstOrNull { label(it).equals(what, ignoreCase = true) }

    /** The view with this id or text; a list on the screen scrolls down, as a finger would, until a row shows it. */
    private fun find(what: String): View {
        shown(what)?.let { return it }
        for (list in visible().filter { it is RecyclerView || it is AbsListView }) {
            for (direction in listOf(1, -1)) while (list.canScrollVertically(direction)) {
                val by = direction * maxOf(list.height / 2, 100)
                if (list is RecyclerView) list.scrollBy(0, by) else (list as AbsListView).scrollListBy(by)
                shadowOf(Looper.getMainLooper()).idle()
                shown(what)?.let { return it }
            }
        }
        throw IllegalArgumentException("no visible view '$what'")
    }

    /** A field by its id, tag or hint, or by its place among the screen's fields (#1, #2, ...). */
    private fun field(name: String): EditText {
        val fields = visible().filterIsInstance<EditText>()
        return fields.firstOrNull { idName(it) == name || it.tag == name || it.hint?.toString().equals(name, true) }
            ?: name.removePrefix("#").toIntOrNull()?.let { fields.getOrNull(it - 1) }
            ?: throw IllegalArgumentException("no visible field '$name'")
    }

    /** A menu item (its submenu shows, if it has one), a link of a web page, or a view: its own click, or its row's in a list or spinner. */
    private fun tap(what: String) {
        val item = menu().firstOrNull { menuId(it) == what || it.title?.toString().equals(what, true) }
        subMenu = null
        item?.let { activities.last().get().onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, it); subMenu = it.subMenu; return }
        visible().filterIsInstance<WebView>().firstNotNullOfOrNull { w -> links(w).firstOrNull { it.first.equals(what, true) }?.let { w to it.second } }
            ?.let { (web, href) -> if (web.webViewClient?.shouldOverrideUrlLoading(web, href) != true) web.loadUrl(href); return }
        var v: View? = find(what)
        while (v != null) {
            if (v.isClickable) { v.performClick(); return }
            val list = v.parent as? AdapterView<*>
            if (list != null) { val at = list.getPositionForView(v); list.performItemClick(v, at, list.getItemIdAtPosition(at)); return }
            v = v.parent as? View
        }
        throw IllegalStateException("'$what' can't be tapped")
    }

    private companion object {
        const val REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"
        const val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
    }
}
