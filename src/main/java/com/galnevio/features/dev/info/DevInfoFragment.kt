/*
 * Shows a developer screen that lists device build facts, fixed app build values, API domains and
 * the signed-in member's details in three tables, and has buttons to post a test notification or
 * crash the app. onCreateView inflates the layout, wires both buttons to this fragment as click
 * listener, then fills each table with label/value rows through addInfoRow. The member rows read
 * the injected session, so the session must be injected before the view is created. onClick tells
 * the buttons apart by comparing the clicked view with the buttons found in the current view.
 */
package com.galnevio.features.dev.info

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.fragment.app.viewModels
import javax.inject.Inject

import com.GalneVio.R
import com.google.firebase.crashlytics.FirebaseCrashlytics

import unnamed.BaseFragment
import unnamed.ResultViewModel
import unnamed.UserSession

class DevInfoFragment : BaseFragment(), View.OnClickListener {

    private val viewModel: ResultViewModel by viewModels { modelFactory }

    /**
     * Read only inside onCreateView; as a lateinit property it throws if accessed before injection
     * has set it.
     */
    @Inject
    lateinit var session: UserSession

    /**
     * Builds the view with the build, API and member info tables
     *
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        updateNavigationVisibility()

        // Only the dev or prod switcher application ids may open this screen
        if (!"com.GalneVio".equals("com.GalneVio.DevSwitcher", ignoreCase = true) &&
            !"com.GalneVio".equals("com.GalneVio.ProdSwitcher", ignoreCase = true)
        ) {
            throw Exception("Access Denied. Build Config and/or App Version Not Permitted to access this feature")
        }

        val view = inflater.inflate(R.layout.fragment_dev_info, container, false)

        view.findViewById<Button>(R.id.buttonFireNotification).setOnClickListener(this)
        view.findViewById<Button>(R.id.buttonCrashApp).setOnClickListener(this)

        // Gives the API level with the name of the first Build.VERSION_CODES field, found by
        // reflection, whose static int equals it, e.g. SDK_INT 30 gives "30 (R)"; a level with no
        // matching field gives "30 (null)".
        val sdkVersion = String.format("%s (%s)",
            Build.VERSION.SDK_INT,
            Build.VERSION_CODES::class.java.fields
                .firstOrNull { it.getInt(null) == Build.VERSION.SDK_INT }?.name
        )

        // Rows appear in call order, so the order of these calls sets the order of the table.
        addInfoRow(view.findViewById(R.id.tableLayoutBuildInfo),
            "BRAND", Build.BRAND)
        addInfoRow(view.findViewById(R.id.tableLayoutBuildInfo),
            "MANUFACTURER", Build.MANUFACTURER)
        addInfoRow(view.findViewById(R.id.tableLayoutBuildInfo),
            "MODEL", Build.MODEL)
        addInfoRow(view.findViewById(R.id.tableLayoutBuildInfo),
            "DEVICE", Build.DEVICE)
        addInfoRow(view.findViewById(R.id.tableLayoutBuildInfo),
            "ANDROID_SDK", sdkVersion)
        addInfoRow(view.findViewById(R.id.tableLayoutBuildInfo),
            "APPLICATION_ID", "com.GalneVio")
        addInfoRow(view.findViewById(R.id.tableLayoutBuildInfo),
            "FLAVOR", "galnevio")
        addInfoRow(view.findViewById(R.id.tableLayoutBuildInfo),
            "VERSION_NAME", "9.4.2.1")
        addInfoRow(view.findViewById(R.id.tableLayoutBuildInfo),
            "VERSION_CODE", 20402001.toString())
        addInfoRow(view.findViewById(R.id.tableLayoutBuildInfo),
            "DEBUG", false.toString())
        addInfoRow(view.findViewById(R.id.tableLayoutBuildInfo),
            "BUILD_TYPE", "release")
        addInfoRow(view.findViewById(R.id.tableLayoutBuildInfo),
            "BUILD_TIME", "2021-06-30 12:04:31 PM")
        addInfoRow(view.findViewById(R.id.tableLayoutBuildInfo),
            "GIT_SHA", "97d0e510")

        addInfoRow(view.findViewById(R.id.tableLayoutApiInfo),
            "callDomain", urls.callDomain)
        addInfoRow(view.findViewById(R.id.tableLayoutApiInfo),
            "newCallDomain", urls.newCallDomain())
        addInfoRow(view.findViewById(R.id.tableLayoutApiInfo),
            "imageDomain", urls.imageDomain)

        // add rows for members data
        session.currentUser.apply {
            // Missing nested objects are shown as the literal text "null" so the row still shows
            // that the value is absent.
            addInfoRow(view.findViewById(R.id.tableLayoutMemberInfo),
                "email", contact?.email ?: "null")
            addInfoRow(view.findViewById(R.id.tableLayoutMemberInfo),
                "phoneNumber", contact?.phoneNumber ?: "null")
            addInfoRow(view.findViewById(R.id.tableLayoutMemberInfo),
                "firstName", firstName)
            addInfoRow(view.findViewById(R.id.tableLayoutMemberInfo),
                "lastName", lastName)
            addInfoRow(view.findViewById(R.id.tableLayoutMemberInfo),
                "street", address?.street ?: "null")
            addInfoRow(view.findViewById(R.id.tableLayoutMemberInfo),
                "city", address?.city ?: "null")
            addInfoRow(view.findViewById(R.id.tableLayoutMemberInfo),
                "state", address?.state ?: "null")
            addInfoRow(view.findViewById(R.id.tableLayoutMemberInfo),
                "zipCode", address?.zipCode ?: "null")
            addInfoRow(view.findViewById(R.id.tableLayoutMemberInfo),
                "memberId", memberId)
            // Unlike the rows above, a missing group passes null, which leaves the value cell
            // empty instead of showing "null".
            addInfoRow(view.findViewById(R.id.tableLayoutMemberInfo),
                "groupId", groupInformation?.groupId?.toString())
            addInfoRow(view.findViewById(R.id.tableLayoutMemberInfo),
                "memberType", memberType.toString())
            addInfoRow(view.findViewById(R.id.tableLayoutMemberInfo),
                "benefitPackageId", benefitPackageId.toString())
            // Dumps the whole user object's string form as one extra row.
            addInfoRow(view.findViewById(R.id.tableLayoutMemberInfo),
                "memberInfo", toString())
        }

        return view
    }

    /**
     * Builds one table row of two cells: a right-aligned label run through the content_label
     * string resource, and the raw value; a null infoText leaves the value cell empty. Each call
     * appends a row, so calling it again for the same label adds a second row.
     */
    fun addInfoRow(parentLayout: TableLayout, labelText: String, infoText: String?) {
        val row = TableRow(context)
        row.layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.WRAP_CONTENT)

        val label = TextView(context)
        val labelParams = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.WRAP_CONTENT)
        // Margins are in pixels, not dp, so the label's gap varies with screen density.
        labelParams.setMargins(10,0,5,0)
        label.layoutParams = labelParams
        label.setPadding(0,0,8,0)
        label.setTextColor(Color.DKGRAY)
        label.setBackgroundColor(Color.WHITE)
        label.gravity = Gravity.END
        label.text = getString(R.string.content_label, labelText)
        row.addView(label)

        val info = TextView(context)
        val infoParams = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.WRAP_CONTENT)
        infoParams.setMargins(0,0,0,0)
        info.layoutParams = infoParams
        info.setPadding(0, 0, 0, 0)
        info.setTextColor(Color.DKGRAY)
        info.setBackgroundColor(Color.WHITE)
        info.text = infoText
        row.addView(info)

        parentLayout.addView(row)
    }

    /**
     * Handles clicks on the test notification and crash buttons.
     */
    override fun onClick(v: View?) {
        if (v == view?.findViewById<Button>(R.id.buttonFireNotification)) {
            val time = System.currentTimeMillis()
            // The channel id here must equal the one given to the NotificationChannel below, or
            // the notification is posted to a different channel.
            val notificationBuilder =
                Notification.Builder(appContext, "GALNEVIO_MAIN_NOTIFICATION_CHANNEL_ID")
                    .setSmallIcon(R.mipmap.ic_notification)
                    .setContentTitle("Test Title")
                    .setContentText("Test Notification")
                    .setStyle(Notification.BigTextStyle().bigText("Test Notification"))
                    .setAutoCancel(true)
                    .setWhen(time)
            // Built on every click; registering a channel whose id already exists keeps the
            // existing channel's importance, lights and vibration settings.
            val notificationChannel = NotificationChannel(
                "GALNEVIO_MAIN_NOTIFICATION_CHANNEL_ID",
                "Main",
                NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            val notificationManager = appContext.getSystemService(
                Context.NOTIFICATION_SERVICE) as NotificationManager
            // Add the notification channel that we defined above
            notificationManager.createNotificationChannel(notificationChannel)
            // This will schedule the notification to be displayed
            notificationManager.notify(time.toInt(), notificationBuilder.build())
        } else if (v == view?.findViewById<Button>(R.id.buttonCrashApp)) {
            // The logged text is whatever label the crash button currently shows.
            val text = requireView().findViewById<Button>(R.id.buttonCrashApp).text.toString()
            // Logged before throwing so the breadcrumb is attached to the crash report; the format
            // gives "DEV_INFO_FRAG | User Clicked | <label> | " with an empty last field.
            FirebaseCrashlytics.getInstance().log(
                    String.format("%s | %s | %s | %s",
                        "DEV_INFO_FRAG",
                        "User Clicked",
                        text,
                        "")
                )

            // Left uncaught on purpose so the app crashes and the crash reporter records it.
            throw RuntimeException("Test Crash")
        }
    }

    companion object
}
