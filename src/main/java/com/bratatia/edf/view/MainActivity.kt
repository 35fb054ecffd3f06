/*
 * Hosts one fragment container, rlFragmentsContainer, and swaps screens into it through
 * startFragment, driven by a bottom bar, a navigation drawer and the options menu. The back key is
 * routed by the AppVariables.BACK_TASK and TASK_TYPE values that other screens set. A drawer task
 * item pops the whole back stack, clears that type's stored rows in DatabaseHandler (CI excepted),
 * fetches assigned tasks with Retrofit, inserts each one and broadcasts "edf.ci_task". Static
 * companion fields expose this activity and its bottom bar to fragments, so onCreate must fill
 * them before anything reads them. A one-second Timer reports connectivity to a main-thread
 * Handler that tints the first menu icon, and a language choice rewrites the locale and recreates
 * the activity.
 */
package com.bratatia.edf.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.bratatia.edf.R
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler
import com.bratatia.edf.controller.network.ApiInterface
import com.bratatia.edf.controller.network.ServiceClientGenerator
import com.bratatia.edf.model.GetMITasksResponse
import com.bratatia.edf.model.GetNMITasksResponse
import com.bratatia.edf.model.GetPDTasksResponse
import com.bratatia.edf.model.GetSSITasksResponse
import com.bratatia.edf.model.GetSSRTasksResponse
import com.bratatia.edf.services.LocationService
import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.utils.NetworkUtils.ConnectionDetector
import com.bratatia.edf.utils.PreferenceManager
import com.bratatia.edf.view.Communication.StartNewFragment
import com.bratatia.edf.view.fragments.HomeFragment
import com.bratatia.edf.view.fragments.MapFragment
import com.bratatia.edf.view.fragments.ProfileFragment
import com.bratatia.edf.view.fragments.ReportFragment
import com.bratatia.edf.view.fragments.SearchFragment
import com.bratatia.edf.view.fragments.ShadowConsumerFragment
import com.bratatia.edf.view.fragments.ShadowListFragment
import com.bratatia.edf.view.fragments.citask.CIConsumerFragment
import com.bratatia.edf.view.fragments.mitask.MIConsumerFragment
import com.bratatia.edf.view.fragments.mitask.MIOldMeterFragment
import com.bratatia.edf.view.fragments.nmitask.NMIConsumerFragment
import com.bratatia.edf.view.fragments.ssitask.SSIConsumerFragment
import com.bratatia.edf.view.fragments.ssrtask.SSRConsumerFragment
import com.bratatia.edf.view.fragments.ssrtask.SSROldMeterFragment

import kotlinx.android.synthetic.main.activity_main.*

import java.util.HashMap
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements StartNewFragment so fragments can call back through the static startNewFragment. It
 * also serves as the drawer listener through onNavigationItemSelected. The bottom bar needs a
 * separate listener object, because both listener interfaces declare
 * onNavigationItemSelected(MenuItem) and would otherwise share one method.
 */
class MainActivity : AppCompatActivity(), StartNewFragment, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Obtained in onCreate. Every later use unwraps it with !!, so it must be set before any
     * handler or dialog runs.
     */
    var preferenceManager: PreferenceManager? = null
    /**
     * The four login values are read once in onCreate. They are passed, in this order, as the
     * first four arguments of every task request below.
     */
    lateinit var loginUserId:String
    lateinit var loginArea:String
    lateinit var loginCity:String
    lateinit var loginParentId:String
    /**
     * Checked before search, before each task refresh and logout, and once a second by the status
     * timer.
     */
    lateinit var connectionDetector: ConnectionDetector

    /**
     * Local store for pending task counts, shadow forms and fetched tasks. Created in onCreate and
     * unwrapped with !! everywhere.
     */
    var databaseHandler: DatabaseHandler? = null
    private var menuOnlineStatus: Menu? = null
    /**
     * Holds the running status Timer so that a second checkOnlineStatus call or onDestroy can
     * cancel it.
     */
    private var onlineStatusTimer: Timer? = null

    /**
     * An open drawer takes the back press first. Otherwise AppVariables.BACK_TASK picks the
     * target: "HOME" restarts this activity with TASK_TYPE 1 so that onCreate shows HomeFragment.
     * "MI1", "MI2", "SSR1", "SSR2" and "NMI" open that task fragment as a back stack entry. Any
     * other value falls back to the visible fragment and to TASK_TYPE.
     */
    override fun onBackPressed() {

        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.START)
        } else {
            System.out.println("TASK : " + AppVariables.BACK_TASK)

            when (AppVariables.BACK_TASK) {
                "HOME" -> {
                    AppVariables.TASK_TYPE=1
                    // Starting a fresh instance and finishing this one rebuilds the whole screen,
                    // so the old fragment back stack is discarded rather than popped.
                    val intent = Intent(this@MainActivity, MainActivity::class.java)
                    startActivity(intent)
                    this@MainActivity.finish()
                }
                "MI1" -> {
                    // Goes through the static startNewFragment, which onCreate sets to this
                    // activity, and records the entry under the menu_home tag. BACK_TASK is left
                    // unchanged here.
                    startNewFragment.startFragment(MIConsumerFragment(), true, getString(R.string.menu_home))
                }
                "MI2" -> {
                    startNewFragment.startFragment(MIOldMeterFragment(), true, getString(R.string.menu_home))
                }
                "SSR1" -> {
                    startNewFragment.startFragment(SSRConsumerFragment(), true, getString(R.string.menu_home))
                }
                "SSR2" -> {
                    startNewFragment.startFragment(SSROldMeterFragment(), true, getString(R.string.menu_home))
                }
                "NMI" -> {
                    startNewFragment.startFragment(NMIConsumerFragment(), true, getString(R.string.menu_home))
                }
                else -> {
                    // With a TASK_TYPE other than 1, the visible fragment decides. CI and SSI
                    // forms ask before discarding their data, the five listed navigation screens
                    // pop straight back, and any other fragment offers to close the app.
                    if (AppVariables.TASK_TYPE != 1) {
                        // Reads what the container shows at this moment. A null result matches
                        // none of the checks and so reaches the exit prompt.
                        val f = supportFragmentManager.findFragmentById(R.id.rlFragmentsContainer)
                        if (f is CIConsumerFragment) {

                            val builder = MaterialAlertDialogBuilder(this@MainActivity)
                            builder.setMessage(getString(R.string.data_lost))
                            builder.setCancelable(false)
                            // Yes pops one back stack entry. With an empty stack, popBackStack
                            // changes nothing and the form stays on screen.
                            builder.setPositiveButton(getString(R.string.YES)) { dialog, which ->

                                supportFragmentManager.popBackStack()

                            }
                            builder.setNegativeButton(getString(R.string.NO)) { dialog, which ->
                                dialog.dismiss()

                            }
                            builder.create().show()

                        } else if (f is SSIConsumerFragment) {

                            val builder = MaterialAlertDialogBuilder(this@MainActivity)
                            builder.setMessage(getString(R.string.data_lost))
                            builder.setCancelable(false)
                            builder.setPositiveButton(getString(R.string.YES)) { dialog, which ->

                                supportFragmentManager.popBackStack()

                            }
                            builder.setNegativeButton(getString(R.string.NO)) { dialog, which ->
                                dialog.dismiss()

                            }
                            builder.create().show()

                        } else if ((f is HomeFragment) || (f is MapFragment) || (f is ProfileFragment) || (f is ShadowListFragment) || (f is ShadowConsumerFragment)) {

                            // Pops without asking. On an empty stack nothing happens, so back
                            // appears to do nothing on these screens.
                            supportFragmentManager.popBackStack()

                        } else {

                            val builder = MaterialAlertDialogBuilder(this@MainActivity)
                            builder.setMessage(R.string.exit_alert)
                            builder.setCancelable(false)
                            // finishAffinity closes this activity and every activity below it that
                            // shares its task affinity.
                            builder.setPositiveButton(getString(R.string.YES)) { dialog, which ->
                                ActivityCompat.finishAffinity(this@MainActivity)
                            }
                            builder.setNegativeButton(getString(R.string.NO)) { dialog, which ->
                                dialog.dismiss()

                            }
                            builder.create().show()

                        }
                    } else {
                        // With TASK_TYPE 1, back pops one entry while the stack has any. With an
                        // empty stack it restarts the activity with TASK_TYPE 4, and onCreate
                        // turns any value other than 1 into ReportFragment. So backing out of the
                        // home flow lands on the dashboard instead of leaving the app.
                        if (supportFragmentManager.backStackEntryCount > 0) {
                            supportFragmentManager.popBackStack()

                        } else {
                            AppVariables.TASK_TYPE=4
                            val intent = Intent(this@MainActivity, MainActivity::class.java)
                            startActivity(intent)
                            this@MainActivity.finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Both overloads ignore flags and pop with 0. Everything above the entry named tag is removed,
     * but that entry stays; a tag that is not on the stack pops nothing. This overload acts on the
     * manager it is given, for example a child fragment manager.
     */
    override fun popBack(tag: String, flags: Int, manager: FragmentManager) {
        manager.popBackStack(tag,0)
    }
    /**
     * Same behaviour on this activity's own supportFragmentManager.
     */
    override fun popBack(tag: String, flags: Int) {
        supportFragmentManager.popBackStack(tag,0)
    }

    /**
     * setTitle changes the activity title, which the toolbar shows once onCreate has made it the
     * support action bar. Calls made before then are dropped.
     */
    override fun setActionBarTitle(title:String) {

        if (supportActionBar != null) {
            setTitle(title)
        }
    }

    /**
     * The animation flag sets no animation. It only decides whether the replace is added to the
     * back stack under tag, and without it the replaced fragment cannot be reached with back.
     * commit is asynchronous, so the new fragment is not yet attached when this returns.
     */
    override fun startFragment(fragment: Fragment, animation: Boolean, tag: String) {
        val transaction: FragmentTransaction

        if (animation) {
            transaction = supportFragmentManager.beginTransaction()
            // replaces whatever the container currently shows
            transaction.replace(R.id.rlFragmentsContainer, fragment)
            // adds the transaction to the back stack under the given tag
            transaction.addToBackStack(tag)
        } else {
            transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.rlFragmentsContainer, fragment)
        }
        transaction.commit()
    }

    /**
     * Bottom bar handler. Each item sets the toolbar title, stores the new fragment in the static
     * fragment field and shows it; Dashboard replaces with no back stack entry, while the others
     * add one. Returning true marks the item selected, even when search is refused offline. An
     * unknown id returns false and leaves the selection as it was.
     */
    private val mOnNavigationItemSelectedListener = object:BottomNavigationView.OnNavigationItemSelectedListener {
        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.navigation_home -> {
                    toolbar.setTitle(getString(R.string.Dashboard))
                    fragment = ReportFragment()
                    startFragment(fragment, false, getString(R.string.Dashboard))
                    return true
                }
                R.id.navigation_search -> {
                    // Search needs the network. Offline, only a toast appears and the current
                    // fragment stays.
                    if (connectionDetector.isConnectionAvailable()) {
                        toolbar.setTitle(getString(R.string.search_consumer))
                        fragment = SearchFragment()
                        startFragment(fragment,true, getString(R.string.search_consumer))

                    } else {
                        Toast.makeText(this@MainActivity, getString(R.string.internet_alert), Toast.LENGTH_LONG).show()
                    }

                    return true
                }
                R.id.navigation_shadow -> {
                    toolbar.setTitle(getString(R.string.shadow_form))
                    fragment = ShadowListFragment()
                    startFragment(fragment,true, getString(R.string.shadow_form))

                    return true
                }
                R.id.navigation_Profile -> {
                    toolbar.setTitle(getString(R.string.footer_Profile))
                    fragment = ProfileFragment()
                    startFragment(fragment,true, getString(R.string.footer_Profile))
                    return true
                }
                R.id.navigation_Location -> {
                    toolbar.setTitle(getString(R.string.footer_Location))
                    fragment = MapFragment()
                    startFragment(fragment,true, getString(R.string.footer_Location))

                    return true
                }
            }
            return false
        }
    }

    /**
     * Order matters here. Each of the four login preferences is unwrapped with !!, so a missing
     * one throws before the screen is set up. startNewFragment is set before any fragment can call
     * it. The first fragment follows TASK_TYPE: 1 gives HomeFragment and any other value gives
     * ReportFragment.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        databaseHandler = DatabaseHandler(this)
        connectionDetector = ConnectionDetector.getInstance(this)
        preferenceManager= PreferenceManager.getInstance(this)
        loginUserId=preferenceManager!!.getPreference("login_user_id")!!
        loginArea=preferenceManager!!.getPreference("login_area")!!
        loginCity=preferenceManager!!.getPreference("login_city")!!
        loginParentId=preferenceManager!!.getPreference("login_parent_id")!!
        AppVariables.IS_HOME_ACTIVITY = true
        // Starts the location service every time the activity is created, which includes each
        // recreate and each back-driven restart.
        startService(Intent(this, LocationService::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        startNewFragment = this

        if (AppVariables.TASK_TYPE==1) {
            fragment = HomeFragment()
            startFragment(fragment,false, getString(R.string.menu_home))
        } else {
            fragment = ReportFragment()
            startFragment(fragment,false, getString(R.string.Dashboard))
        }

        // The toolbar becomes the action bar only after the first startFragment call has been
        // made.
        setSupportActionBar(toolbar)
        bottom_navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        // Published in the companion so that other screens can reach the bottom bar. Each new
        // instance overwrites it.
        MainActivity.bottomNavigationViewNew =bottom_navigation

        // The toggle links the toolbar's navigation icon to drawer_layout, and it is registered as
        // a drawer listener so the icon follows open and close events.
        val toggle = ActionBarDrawerToggle(this, drawer_layout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawer_layout.addDrawerListener(toggle)
        // bring the drawer indicator in line with the drawer's current state
        toggle.syncState()
        nav_view.setNavigationItemSelectedListener(this)

        // After 3000 ms, the TextView with id textView shows the app_version string followed by
        // the stored version. A missing preference is appended as the text null by Kotlin string
        // concatenation.
        Handler().postDelayed({
            findViewById<TextView>(R.id.textView).setText(getString(R.string.app_version) + preferenceManager!!.getPreference("version"))

        }, 3000)
    }
   /**
    * Static state shared by every instance and kept across recreate, with each new instance
    * overwriting it. The lateinit fields throw if they are read before onCreate, or
    * onCreateOptionsMenu for handlerOnlineStatus, assigns them.
    */
   companion object{
       lateinit var bottomNavigationViewNew: BottomNavigationView
       /**
        * The last fragment started from this activity's bars and menus. Each handler assigns it
        * just before calling startFragment.
        */
       lateinit var fragment: Fragment
       lateinit var startNewFragment: StartNewFragment
       var hashMapCheckAssignedToMeTask = HashMap<String, String>()
       lateinit var handlerOnlineStatus: Handler
   }

    /**
     * Runs when the menu is built, and again after recreate. Each run replaces the stored menu,
     * the handler and, through checkOnlineStatus, the Timer.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.drawer, menu)

        menuOnlineStatus = menu
        // Handler() binds to the calling thread's Looper, which is the main thread here. The timer
        // thread can therefore post to it, and the icon change happens on the UI thread. Message 0
        // means a connection is available and tints the first menu item green; any other value
        // tints it red.
        handlerOnlineStatus = object : Handler() {
            override fun handleMessage(msg: Message) {
                var drawable: Drawable? = null

                if (msg.what == 0) {
                    drawable = menuOnlineStatus!!.getItem(0).icon as Drawable
                    // mutate gives this item its own drawable state, so the colour filter does not
                    // spread to other users of the same icon resource.
                    drawable.mutate().setColorFilter(ContextCompat.getColor(this@MainActivity, R.color.green), PorterDuff.Mode.SRC_IN)

                } else {
                    drawable = menuOnlineStatus!!.getItem(0).icon as Drawable
                    drawable.mutate().setColorFilter(ContextCompat.getColor(this@MainActivity, R.color.red), PorterDuff.Mode.SRC_IN)
                }
                menuOnlineStatus!!.getItem(0).setIcon(drawable)
            }

        }

        // The handler must exist before the timer starts, because every tick reads
        // handlerOnlineStatus.
        checkOnlineStatus()

        return true
    }


    /**
     * The shadow action opens a new shadow form only while getShadowList("false") returns fewer
     * than three entries. With 0, 1 or 2 entries the form opens; with 3 or more a shadow_warn
     * toast shows. Every item is still passed on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_shadow -> {

                if (databaseHandler!!.getShadowList("false").size < 3) {
                    toolbar.setTitle(getString(R.string.shadow_form))
                    fragment = ShadowConsumerFragment()
                    startFragment(fragment,true, getString(R.string.shadow_form))
                } else {
                    Toast.makeText(this@MainActivity, getString(R.string.shadow_warn), Toast.LENGTH_LONG).show()
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Drawer handler. Each task item follows the same gate: it needs a connection, and its
     * getXCount(false, "Approve", "true") must be 0, otherwise assign_warn is shown. Only then
     * does a non-cancelable dialog ask before refreshing.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        when (item.itemId) {
            R.id.nav_home -> {
                toolbar.setTitle(getString(R.string.Dashboard))
                fragment = ReportFragment()
                startFragment(fragment,false, getString(R.string.Dashboard))
            }
            R.id.nav_mi -> {
                if (connectionDetector.isConnectionAvailable()) {

                    if (databaseHandler!!.getMICount(false, "Approve", "true")==0){

                        val builder = MaterialAlertDialogBuilder(this@MainActivity)
                        builder.setMessage(getString(R.string.refresh_data))
                        builder.setCancelable(false)
                        builder.setPositiveButton(getString(R.string.YES)) { dialog, which ->

                            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

                            // Runs after the back stack has been popped to its root. The stored MI
                            // tasks are deleted first, and getMIAssignData refills them
                            // asynchronously, so the table stays empty until the response is
                            // stored.
                            databaseHandler!!.deleteMI()
                            getMIAssignData()

                            dialog.dismiss()
                        }
                        builder.setNegativeButton(getString(R.string.NO)) { dialog, which ->
                            dialog.dismiss()

                        }
                        builder.create().show()
                    } else {
                        val message = getString(R.string.assign_warn)
                        Toast.makeText(this@MainActivity, message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(this@MainActivity, getString(R.string.internet_alert), Toast.LENGTH_LONG).show()
                }
            }
            R.id.nav_nmi -> {
                if (connectionDetector.isConnectionAvailable()) {

                    if (databaseHandler!!.getNMICount(false, "Approve", "true")==0) {

                        val builder = MaterialAlertDialogBuilder(this@MainActivity)
                        builder.setMessage(getString(R.string.refresh_data))
                        builder.setCancelable(false)
                        builder.setPositiveButton(getString(R.string.YES)) { dialog, which ->

                            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

                            // As with MI, the NMI rows are deleted before the request is queued.
                            // The table stays empty until the response arrives, or stays empty if
                            // the request fails.
                            databaseHandler!!.deleteNMI()
                            getNMIAssignData()

                            dialog.dismiss()
                        }
                        builder.setNegativeButton(getString(R.string.NO)) { dialog, which ->
                            dialog.dismiss()

                        }
                        builder.create().show()
                    } else {
                        val message = getString(R.string.assign_warn)
                        Toast.makeText(this@MainActivity, message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(this@MainActivity, getString(R.string.internet_alert), Toast.LENGTH_LONG).show()
                }
            }
            R.id.nav_ssr -> {
                if (connectionDetector.isConnectionAvailable()) {

                    if (databaseHandler!!.getSSRCount(false, "Approve", "true")==0) {

                        val builder = MaterialAlertDialogBuilder(this@MainActivity)
                        builder.setMessage(getString(R.string.refresh_data))
                        builder.setCancelable(false)
                        builder.setPositiveButton(getString(R.string.YES)) { dialog, which ->

                            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

                            // Deletes the stored SSR tasks before getSSRAssignData queues its
                            // request.
                            databaseHandler!!.deleteSSR()
                            getSSRAssignData()

                            dialog.dismiss()
                        }
                        builder.setNegativeButton(getString(R.string.NO)) { dialog, which ->
                            dialog.dismiss()

                        }
                        builder.create().show()
                    } else {
                        val message = getString(R.string.assign_warn)
                        Toast.makeText(this@MainActivity, message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(this@MainActivity, getString(R.string.internet_alert), Toast.LENGTH_LONG).show()
                }
            }
            // This branch clears no tasks before fetching. getCIAssignData relies on
            // assignSearchTask and GetCIAssignDataRunnable instead.
            R.id.nav_ci -> {
                if (connectionDetector.isConnectionAvailable()) {
                    if (databaseHandler!!.getCICount(false, "Approve", "true")==0){
                        val builder = MaterialAlertDialogBuilder(this@MainActivity)
                        builder.setMessage(getString(R.string.refresh_data))
                        builder.setCancelable(false)
                        builder.setPositiveButton(getString(R.string.YES)) { dialog, which ->

                            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

                            getCIAssignData()

                            dialog.dismiss()
                        }
                        builder.setNegativeButton(getString(R.string.NO)) { dialog, which ->
                            dialog.dismiss()

                        }
                        builder.create().show()
                    } else {
                        val message = getString(R.string.assign_warn)
                        Toast.makeText(this@MainActivity, message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(this@MainActivity, getString(R.string.internet_alert), Toast.LENGTH_LONG).show()
                }
            }
            R.id.nav_ssi -> {
                if (connectionDetector.isConnectionAvailable()) {

                    if (databaseHandler!!.getSSICount(false, "Approve", "true")==0) {

                        val builder = MaterialAlertDialogBuilder(this@MainActivity)
                        builder.setMessage(getString(R.string.refresh_data))
                        builder.setCancelable(false)
                        builder.setPositiveButton(getString(R.string.YES)) { dialog, which ->

                            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

                            // Deletes the stored SSI tasks before getSSIAssignData queues its
                            // request.
                            databaseHandler!!.deleteSSI()
                            getSSIAssignData()

                            dialog.dismiss()
                        }
                        builder.setNegativeButton(getString(R.string.NO)) { dialog, which ->
                            dialog.dismiss()

                        }
                        builder.create().show()
                    } else {
                        val message = getString(R.string.assign_warn)
                        Toast.makeText(this@MainActivity, message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(this@MainActivity, getString(R.string.internet_alert), Toast.LENGTH_LONG).show()
                }
            }
            R.id.nav_pd -> {
                if (connectionDetector.isConnectionAvailable()) {

                    if (databaseHandler!!.getPDCount(false, "Approve", "true") == 0) {

                        val builder = MaterialAlertDialogBuilder(this@MainActivity)
                        builder.setMessage(getString(R.string.refresh_data))
                        builder.setCancelable(false)
                        builder.setPositiveButton(getString(R.string.YES)) { dialog, which ->

                            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

                            // Deletes the stored PD tasks before getPDAssignData queues its
                            // request.
                            databaseHandler!!.deletePD()
                            getPDAssignData()

                            dialog.dismiss()
                        }
                        builder.setNegativeButton(getString(R.string.NO)) { dialog, which ->
                            dialog.dismiss()

                        }
                        builder.create().show()
                    } else {
                        val message = getString(R.string.assign_warn)
                        Toast.makeText(this@MainActivity, message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(this@MainActivity, getString(R.string.internet_alert), Toast.LENGTH_LONG).show()
                }
            }
            R.id.nav_setting -> {
                // Shows the language picker. Choosing an entry recreates the activity, and the
                // drawer is closed below in either case.
                showChangeLanguageAlert()
            }
            R.id.nav_logout -> {
                // Logout is allowed only when all six counts sum to 0, and then only while online.
                // For example, 0 + 0 + 1 + 0 + 0 + 0 = 1 blocks it with assign_warn.
                var count = databaseHandler!!.getCICount(false, "Approve", "true")
                count += databaseHandler!!.getMICount(false, "Approve", "true")
                count += databaseHandler!!.getSSICount(false, "Approve", "true")
                count += databaseHandler!!.getSSRCount(false, "Approve", "true")
                count += databaseHandler!!.getNMICount(false, "Approve", "true")
                count += databaseHandler!!.getPDCount(false, "Approve", "true")
                if (count==0){
                    if (connectionDetector.isConnectionAvailable()){
                        val builder = MaterialAlertDialogBuilder(this@MainActivity)
                        builder.setMessage(R.string.exit_logout)
                        builder.setCancelable(false)
                        builder.setPositiveButton(getString(R.string.YES)) { dialog, which ->
                            logoutUser()
                        }
                        builder.setNegativeButton(getString(R.string.NO)) { dialog, which ->
                            dialog.dismiss()

                        }
                        builder.create().show()
                    } else {
                        Toast.makeText(this@MainActivity, getString(R.string.internet_alert), Toast.LENGTH_LONG).show()
                    }
                } else {
                    val message = getString(R.string.assign_warn)
                    Toast.makeText(this@MainActivity, message, Toast.LENGTH_LONG).show()
                }
            }
        }

        // Runs for every item, including those that only showed a toast or opened a dialog.
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.START)
        return true
    }

    /**
     * Shows the loader, then queues the SSI request with the four login values. Retrofit delivers
     * the callback on the main thread, where each returned task is converted by
     * AppVariables.ssiTask and inserted. Both success and exceptions broadcast "edf.ci_task", the
     * same action every loader here uses, and both hide the loader.
     */
    private fun getSSIAssignData() {

        AppVariables.showLoader(this)

        val apiInterface = ServiceClientGenerator.createService(ApiInterface::class.java)
        val call = apiInterface.getTasksSSI(loginUserId, loginArea, loginCity, loginParentId, "5000","1")
        call.enqueue(object : Callback<GetSSITasksResponse> {
            override fun onResponse(call: Call<GetSSITasksResponse>, response: Response<GetSSITasksResponse>) {
                try {

                    // A null body or a null response flag throws inside the try. The catch then
                    // sends the broadcast and hides the loader itself.
                    if (response.body()!!.response!!) {
                        if (response.body()!!.customerTasks != null) {
                            val taskList = response.body()!!.customerTasks!!
                            for (i in taskList) {
                                // If an insert throws partway through, the rows already inserted
                                // stay in place and control goes to the catch.
                                databaseHandler!!.insertSSI(AppVariables.ssiTask(i))

                            }
                        }
                    }

                    sendBroadcast(Intent("edf.ci_task"))
                    AppVariables.hideLoader()
                } catch (e: Exception) {
                    e.printStackTrace()
                    sendBroadcast(Intent("edf.ci_task"))
                    AppVariables.hideLoader()
                }
            }

            // A transport failure only hides the loader and sends no broadcast, so receivers of
            // "edf.ci_task" get no signal for this attempt.
            override fun onFailure(call: Call<GetSSITasksResponse>, t: Throwable) {
                println("EXCE F$t")
                AppVariables.hideLoader()
            }
        })
    }

    /**
     * Issues no Retrofit call of its own. It shows the loader, starts
     * AppVariables.assignSearchTask and leaves the rest to a delayed runnable, and this method
     * never hides the loader itself.
     */
    private fun getCIAssignData() {

        AppVariables.showLoader(this)

        AppVariables.assignSearchTask(this)

        // GetCIAssignDataRunnable runs 2500 ms after assignSearchTask is started, on a fixed delay
        // that does not wait for that call to finish.
        Handler().postDelayed(GetCIAssignDataRunnable(this), 2500)
    }

    /**
     * Same flow as the SSI loader, with MI types. Each returned task goes through
     * AppVariables.miTask into insertMI.
     */
    private fun getMIAssignData() {

        AppVariables.showLoader(this)

        val apiInterface = ServiceClientGenerator.createService(ApiInterface::class.java)
        val call = apiInterface.getTasksMI(loginUserId, loginArea, loginCity, loginParentId, "5000","1")
        call.enqueue(object : Callback<GetMITasksResponse> {
            override fun onResponse(call: Call<GetMITasksResponse>, response: Response<GetMITasksResponse>) {
                try {

                    // A null body or flag lands in the catch, which then sends the broadcast and
                    // hides the loader itself, as in the other loaders.
                    if (response.body()!!.response!!) {
                        if (response.body()!!.customerTasks != null) {
                            val taskList = response.body()!!.customerTasks!!
                            for (i in taskList) {

                                databaseHandler!!.insertMI(AppVariables.miTask(i))

                            }
                        }
                    }

                    sendBroadcast(Intent("edf.ci_task"))
                    AppVariables.hideLoader()
                } catch (e: Exception) {
                    e.printStackTrace()
                    sendBroadcast(Intent("edf.ci_task"))
                    AppVariables.hideLoader()
                }
            }

            override fun onFailure(call: Call<GetMITasksResponse>, t: Throwable) {
                println("EXCE F$t")
                AppVariables.hideLoader()
            }
        })
    }

    /**
     * Same flow for NMI. It also prints the response body as JSON with Gson before reading it, and
     * Gson writes null for a null body.
     */
    private fun getNMIAssignData() {

        AppVariables.showLoader(this)

        val apiInterface = ServiceClientGenerator.createService(ApiInterface::class.java)
        val call = apiInterface.getTasksNMI(loginUserId, loginArea, loginCity, loginParentId, "5000","1")
        call.enqueue(object : Callback<GetNMITasksResponse> {
            override fun onResponse(call: Call<GetNMITasksResponse>, response: Response<GetNMITasksResponse>) {
                try {
                    println("RESP 123 : " + Gson().toJson(response.body()))

                    if (response.body()!!.response!!) {
                        if (response.body()!!.customerTasks != null) {
                            val taskList = response.body()!!.customerTasks!!
                            for (i in taskList) {
                                databaseHandler!!.insertNMI(AppVariables.nmiTask(i))
                            }
                        }
                    }

                    sendBroadcast(Intent("edf.ci_task"))
                    AppVariables.hideLoader()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // This prints the exception after the trace above.
                    println("EXCE" + e)
                    sendBroadcast(Intent("edf.ci_task"))
                    AppVariables.hideLoader()
                }
            }

            override fun onFailure(call: Call<GetNMITasksResponse>, t: Throwable) {
                println("EXCE F" + t)
                AppVariables.hideLoader()
            }
        })
    }

    /**
     * Same flow for SSR tasks, through AppVariables.ssrTask and insertSSR. The same broadcast
     * follows on success and on exceptions.
     */
    private fun getSSRAssignData() {

        AppVariables.showLoader(this)

        val apiInterface = ServiceClientGenerator.createService(ApiInterface::class.java)
        val call = apiInterface.getTasksSSR(loginUserId, loginArea, loginCity, loginParentId, "5000","1")
        call.enqueue(object : Callback<GetSSRTasksResponse> {
            override fun onResponse(call: Call<GetSSRTasksResponse>, response: Response<GetSSRTasksResponse>) {
                try {

                    if (response.body()!!.response!!) {
                        if (response.body()!!.customerTasks != null) {
                            val taskList = response.body()!!.customerTasks!!
                            for (i in taskList) {

                                databaseHandler!!.insertSSR(AppVariables.ssrTask(i))

                            }
                        }
                    }

                    sendBroadcast(Intent("edf.ci_task"))
                    AppVariables.hideLoader()
                } catch (e: Exception) {
                    e.printStackTrace()
                    sendBroadcast(Intent("edf.ci_task"))
                    AppVariables.hideLoader()
                }
            }

            override fun onFailure(call: Call<GetSSRTasksResponse>, t: Throwable) {
                println("EXCE F$t")
                AppVariables.hideLoader()
            }
        })
    }

    /**
     * Same request for PD tasks, but the broadcast is sent only when the response flag is true. A
     * false flag, or an exception caught below, hides the loader with no broadcast.
     */
    private fun getPDAssignData() {

        AppVariables.showLoader(this)

        val apiInterface = ServiceClientGenerator.createService(ApiInterface::class.java)
        val call = apiInterface.getTasksPD(loginUserId, loginArea, loginCity, loginParentId, "5000","1")
        println("PARA NMI ASSIGN: $loginUserId  $loginArea  $loginCity  $loginParentId")
        call.enqueue(object : Callback<GetPDTasksResponse> {
            override fun onResponse(call: Call<GetPDTasksResponse>, response: Response<GetPDTasksResponse>) {
                try {

                    if (response.body()!!.response!!) {
                        if (response.body()!!.customerTasks != null) {
                            val taskList = response.body()!!.customerTasks!!
                            for (i in taskList) {


                                databaseHandler!!.insertPD(AppVariables.pdTask(i))

                            }
                        }


                        // Sent even when customerTasks is null, as long as the response flag is
                        // true.
                        sendBroadcast(Intent("edf.ci_task"))
                    }

                    AppVariables.hideLoader()
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppVariables.hideLoader()
                }
            }

            override fun onFailure(call: Call<GetPDTasksResponse>, t: Throwable) {
                println("EXCE F$t")
                AppVariables.hideLoader()
            }
        })
    }

    /**
     * Reached only from the confirmed logout dialog, after the drawer has checked that all six
     * pending counts are 0 and that a connection exists.
     */
    private fun logoutUser() {
        AppVariables.showLoader(this)
        AppVariables.assignSearchTask(this)

        // Like the CI refresh, logout waits a fixed 2500 ms after assignSearchTask before
        // LogoutUserRunnable runs.
        Handler().postDelayed(LogoutUserRunnable(this), 2500)

    }


    private fun checkOnlineStatus() {
        onlineStatusTimer?.cancel()
        val timer = Timer()
        onlineStatusTimer = timer
        // TimerTask.run executes on the Timer's own thread, so it never touches the menu. It only
        // checks the connection and posts 0 when connected or 1 when offline to
        // handlerOnlineStatus.
        val hourlyTask: TimerTask = object : TimerTask() {
            override fun run() {
                if (connectionDetector.isConnectionAvailable()) {
                    handlerOnlineStatus.sendEmptyMessage(0)
                } else {
                    handlerOnlineStatus.sendEmptyMessage(1)
                }
            }
        }
        // This runs every 1000 ms after a 1000 ms initial delay, not hourly. A new call replaces
        // the previous Timer, and onDestroy stops it.
        timer.scheduleAtFixedRate(hourlyTask, 1000L, 1000L)
    }

    /**
     * Cancelling stops further ticks. A message already posted to handlerOnlineStatus can still be
     * handled afterwards.
     */
    override fun onDestroy() {
        onlineStatusTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Builds a Locale from a language code, makes it the default for the whole process and applies
     * it to this activity's resources. recreate then rebuilds the activity, so onCreate and
     * onCreateOptionsMenu run again and load their strings in that language. TASK_TYPE, which is
     * left as it was, picks the first fragment again.
     */
    fun setLangRecreate(languageValue:String){
        val resources = resources
        val configuration = resources.configuration
        val locale = Locale(languageValue)
        Locale.setDefault(locale)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration,resources.displayMetrics)
        recreate()
    }

    /**
     * Inflates the picker with no parent, so its root's layout params are not applied, and wraps
     * it in a cancelable dialog. Both click listeners are attached after show, on the same thread,
     * before any click can arrive.
     */
    fun showChangeLanguageAlert(){

        val layoutInflater = applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view1 = layoutInflater.inflate(R.layout.view_change_language, null)

        val builder = MaterialAlertDialogBuilder(this@MainActivity)
        builder.setView(view1)
        builder.setCancelable(true)

        val alertDialog = builder.create()

        alertDialog.show()

        view1.findViewById<TextView>(R.id.txt_english).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {

                // Stores the language code and KEY_FLAG_LANG_VALUES under KEY_FLAG_LANG before the
                // locale is applied. The Hindi choice below does the same with its own code.
                preferenceManager!!.setPreferences(AppVariables.KEY_LANG,AppVariables.LANG_CODE_ENGLISH)
                preferenceManager!!.setPreferences(AppVariables.KEY_FLAG_LANG,AppVariables.KEY_FLAG_LANG_VALUES)

                // recreate is requested before dismiss, and the dialog is still dismissed during
                // this click.
                setLangRecreate(AppVariables.LANG_CODE_ENGLISH)

                alertDialog.dismiss()

            }
        })

        view1.findViewById<TextView>(R.id.txt_hindi).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {

                preferenceManager!!.setPreferences(AppVariables.KEY_LANG,AppVariables.LANG_CODE_HINDI)
                preferenceManager!!.setPreferences(AppVariables.KEY_FLAG_LANG,AppVariables.KEY_FLAG_LANG_VALUES)

                setLangRecreate(AppVariables.LANG_CODE_HINDI)

                alertDialog.dismiss()
            }
        })

    }
}
