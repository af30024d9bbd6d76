/*
 * Builds the app's main screen and connects its parts in onCreate. It shows a title kept in this
 * activity's preferences, opens one Room database shared through MyDatabase, and puts the chat
 * view model in the companion so other code can reach it. It runs the ad consent check before
 * starting the ads SDK, and it sets up four tabs that stay in step with a ViewPager2. The search
 * box forwards text to whichever page has set itself as helper. On some launches it also shows a
 * first-launch hint and a screen-density warning, and it logs where the app was installed from.
 */
package com.galnorio.WhatsUp

import ads.AdsConfig
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import androidx.viewpager2.widget.ViewPager2
import app.chat3.ChatRepository
import app.chat3.ChatViewModel
import app.chat3.ChatViewModelFactory
import com.galnorio.WhatsUp.database.MyDatabase
import com.galnorio.WhatsUp.databinding.ActivityMainBinding
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.tabs.TabLayout
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import consent.AdHelper
import app.database.DatabaseManager
import search.SearchListener
import app.chat.click.MainPagerAdapter
import app.status.ProfileSettingFragment

class MainActivity : AppCompatActivity() {
    /**
     * Set at the start of onCreate, before any listener that reads it can run.
     */
    lateinit var binding: ActivityMainBinding
    lateinit var sharedPref: SharedPreferences
    val logTag = "MainActivity"
    /**
     * Starts as true and is then replaced by the saved "isFirstOpen" flag, so a fresh install with
     * no saved flag shows the hint.
     */
    var firstOpen = true
    companion object{
         /**
          * Reading this before any MainActivity has run onCreate throws
          * UninitializedPropertyAccessException. The ViewModelProvider returns the same instance
          * across configuration changes of this activity.
          */
         lateinit var viewModel: ChatViewModel
         // Null until a page registers itself; the search box restores its text before any page
         // exists when the screen is made again.
         @JvmField var helper: SearchListener? = null
    }

    /**
     * Save stores any text, an empty one included, under "name" and shows it at once. The default
     * in onCreate is used only when no entry exists, so a saved empty name stays empty on later
     * launches.
     */
    fun showChangeNameDialog() {
        val layout = layoutInflater.inflate(R.layout.dialog_change_name,null)
        val dialog = AlertDialog.Builder(this).create()
        dialog.setView(layout)
        val editText = layout.findViewById<EditText>(R.id.change_name_ed)
        val btnCancel = layout.findViewById<Button>(R.id.change_name_cancel)
        val btnSave = layout.findViewById<Button>(R.id.change_name_save)
        btnCancel.setOnClickListener { dialog.dismiss() }
        btnSave.setOnClickListener {
            val name = editText.text.toString()
            sharedPref.edit().putString("name", name).apply()
            binding.title.text = name
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarMainActivity)
        // getPreferences gives a file private to this activity class, so other activities do not
        // see "name" or "isFirstOpen" through their own getPreferences.
        sharedPref = getPreferences(Context.MODE_PRIVATE)
        binding.title.text = sharedPref.getString("name","PrankUp")
        firstOpen = sharedPref.getBoolean("isFirstOpen",true)

        // Single shared database instance
        val database = MyDatabase.instance ?: synchronized(MyDatabase.lock) {
            // The second null check inside the lock stops two threads that both passed the outer
            // check from building two databases.
            MyDatabase.instance ?: Room.databaseBuilder(this, MyDatabase::class.java, "FakeWhatsApp_Database.db")
                .build()
                .also { MyDatabase.instance = it }
        }
        val repository = ChatRepository(database)
        val viewModelFactory = ChatViewModelFactory(repository)
        viewModel = ViewModelProvider(this@MainActivity,viewModelFactory)[ChatViewModel::class.java]

        // User consent before ads
        val params = ConsentRequestParameters.Builder().build()
        AdsConfig.consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // If no form is known yet, the app asks for a consent update and loads the form only if
        // one became available. Update failures are ignored. If a form is already known, it loads
        // only when consent is REQUIRED.
        if (!AdsConfig.consentInformation.isConsentFormAvailable) {
            AdsConfig.consentInformation.requestConsentInfoUpdate(this, params, {
                if (AdsConfig.consentInformation.isConsentFormAvailable) {
                    AdHelper.loadConsentForm(this)
                }
            }, { })
        } else if (AdsConfig.consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
            AdHelper.loadConsentForm(this)
        }
        // This runs straight away and does not wait for the consent update callback above.
        MobileAds.initialize(this)

//tabs setup
        val viewPager = binding.viewPager
        viewPager.adapter = MainPagerAdapter(this)
        val tabs = binding.tabs

        // mutate() gives this drawable its own state, so the color filter does not tint other
        // users of the same resource.
        val chatTabIcons = ContextCompat.getDrawable(this,R.drawable.community_icon)?.mutate()
        chatTabIcons?.setColorFilter(PorterDuffColorFilter(-8536397,PorterDuff.Mode.SRC_IN))
        tabs.addTab(tabs.newTab().setIcon(chatTabIcons))
        tabs.addTab(tabs.newTab().setText("Chats"))
        tabs.addTab(tabs.newTab().setText("Updates"))
        tabs.addTab(tabs.newTab().setText("Calls"))
        // Index 1 is the "Chats" tab, because the icon tab takes index 0.
        viewPager.currentItem = 1
        tabs.selectTab(tabs.getTabAt(viewPager.currentItem))

        // Bold text on every tab
        val tabStrip = binding.tabs.getChildAt(0) as ViewGroup
        // This walks the tab strip's views. Only the four tabs added above exist at this point, so
        // only they become bold.
        for (i in 0 until tabStrip.childCount){
            val tabL = tabStrip.getChildAt(i) as ViewGroup
            for (j in 0 until tabL.childCount){
                val v = tabL.getChildAt(j)
                if (v is TextView){
                    v.setTypeface(v.typeface, Typeface.BOLD)
                }

            }
        }

        // Icon tab keeps its own width
        tabs.tabGravity = TabLayout.GRAVITY_FILL
        // GRAVITY_FILL gives every tab equal weight. Setting the first tab to weight 0 and
        // WRAP_CONTENT makes it as wide as its icon, and the text tabs share the rest.
        val viewGroup = tabs.getChildAt(0) as LinearLayout
        val tabII  = viewGroup.getChildAt(0) as LinearLayout
        val layoutParams = tabII.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = 0f
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
        tabII.layoutParams = layoutParams

        binding.chatSearchView.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // Each change, including clearing the box, reaches the registered page. When no page
            // has registered, nothing is filtered.
            override fun onQueryTextChange(newText: String?): Boolean {
                helper?.applyFilter(newText)
                return false
            }
        })
        // Returning false lets SearchView do its own collapse after the title is shown again and
        // the filter is cleared.
        binding.chatSearchView.setOnCloseListener {
            binding.title.visibility = View.VISIBLE
            helper?.resetFilter()
            false
        }
        binding.chatSearchView.setOnSearchClickListener {
            binding.title.visibility = View.GONE
        }
        binding.title.setOnClickListener { showChangeNameDialog() }


        // First launch hint on the title
        if (firstOpen){
            val target = TapTarget.forView(findViewById<View>(R.id.title), "")
                .outerCircleColor(R.color.app_color_light)
                .outerCircleAlpha(0.96f)
                .targetCircleColor(android.R.color.white)
                .titleTextSize(25)
                .descriptionTextSize(10)
                .titleTextColor(R.color.white)
                .descriptionTextColor(R.color.white)
                .textTypeface(Typeface.MONOSPACE)
                .dimColor(R.color.black)
                .drawShadow(true)
                .cancelable(false)
                .tintTarget(false)
                .transparentTarget(true)
                .targetRadius(58)
            TapTargetView.showFor(this, target, object : TapTargetView.Listener() {
                override fun onTargetClick(view: TapTargetView) {
                    super.onTargetClick(view)
                    sharedPref.edit().putBoolean("isFirstOpen", false).apply()
                }
            })
        }


        // Keep tabs and pages in sync
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // The two listeners feed each other. A swipe selects the tab, and selecting a tab
            // moves the page. Reselecting the current tab does nothing, because its handler is
            // empty.
            override fun onPageSelected(position: Int) {
                tabs.selectTab(tabs.getTabAt(position))
            }
        })
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })


        // Warn on low-density screens
        if (resources.displayMetrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM
            ||resources.displayMetrics.densityDpi == DisplayMetrics.DENSITY_LOW
            ||resources.displayMetrics.densityDpi == DisplayMetrics.DENSITY_HIGH ){

            AlertDialog.Builder(this).apply {
                // The user must pick a button. "Force Use" just closes the dialog. The other
                // button opens the system uninstall screen for the package in the URI and finishes
                // this activity.
                setCancelable(false)
                setTitle("Attention")
                setMessage(resources.getString(R.string.small_size_screen_mesage))
                setPositiveButton("Force Use"){ d, _ ->
                    d.dismiss()
                }
                setNegativeButton("Exit & UnInstall"){d,_ ->
                    val intent1 = Intent(Intent.ACTION_DELETE).apply {
                        data = Uri.parse("package:com.galnorio.WhatsUp")
                    }
                    startActivity(intent1)
                    finish()
                }
                show() }
        }


        DatabaseManager.initialize(this)

        // Was the app installed from the Play Store
        val validInstallers = arrayListOf("com.android.vending", "com.google.android.feedback")
        val installerPackageName = packageManager.getInstallerPackageName(packageName)
        Log.d(logTag, "verifyInstallerId: instaler name : $installerPackageName")
        Log.d(logTag, "onCreate: Donwload Form Play Store : ${installerPackageName != null && validInstallers.contains(installerPackageName)}")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main_activity,menu)
        // Returning true makes the inflated menu show.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.menu_insta ->{
                // This item only shows a toast and opens nothing.
                Toast.makeText(this, "Thank you for choosing us...", Toast.LENGTH_SHORT).show()
                return true
            }
            // The fragment is added on top of android.R.id.content, so it covers the whole
            // activity while the tabs stay underneath. Its back stack entry lets Back remove it.
            R.id.menu_profile -> {
                // The user's own profile (name, photo, the video that video calls play).
                supportFragmentManager.beginTransaction().addToBackStack("ProfileSettingFragment")
                    .add(android.R.id.content, ProfileSettingFragment()).commit()
                return true
            }
            else -> {return super.onOptionsItemSelected(item)}
        }
    }

}
