/*
 * Shows a list of files whose paths were saved in Pref, lets the user pick which ones to delete,
 * and deletes the chosen files. onCreate reads the "randomFile" mode, loads the matching path
 * list, and builds ItemFiles entries on a background thread. It then hands them to LargeAdapter on
 * the main thread. Selection changes re-total the chosen size through setButtonToClean, and the
 * clean button runs an AsyncTask that deletes the files and opens JunkCleanEffect. A separate scan
 * effect runs initScan → initData → initialize/startSpiralAnimation → animation, spiralling folder
 * icons into a spinning fan before opening FinishClean.
 */
package mrt.battery.health.activitys

import android.animation.Animator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.AsyncTask
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.gms.ads.MobileAds
import com.google.android.material.appbar.MaterialToolbar
import com.skyfishjy.library.RippleBackground

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

import mrt.battery.health.R
import mrt.battery.health.adapters.ItemFiles
import mrt.battery.health.adapters.LargeAdapter
import mrt.battery.health.ads.GoogleMobileAdsConsentManager
import mrt.battery.health.extentions.formatSize
import mrt.battery.health.helper.FileUtilss
import mrt.battery.health.helper.GroupFileDup
import mrt.battery.health.helper.Pref
import mrt.battery.health.helper.SimilarFileWithDetail
import mrt.battery.health.interfaces.OnItemClick
import mrt.battery.health.models.JunkInfo
import mrt.battery.health.models.ensureBackgroundThread
import mrt.battery.health.views.Coordinate
import mrt.battery.health.views.ImageViewLeaf

/**
 * Holds the loaded rows in listDup, which getFiles and getDuplicateFile fill off the main thread
 * and then pass to dupAdapter. The scan effect's icon views are kept in imgList.
 */
class ShowDetailJunk : AppCompatActivity() {
   lateinit var btnClean: AppCompatButton
   lateinit var cbSelectAll: AppCompatCheckBox
   lateinit var frmEffect: FrameLayout
   lateinit var imgFanClean: ImageView
   lateinit var lnHome: LinearLayout
   lateinit var rcvDupfile: RecyclerView
   lateinit var ripBatEffect: RippleBackground
   lateinit var rlFinish: RelativeLayout
   lateinit var toolbar: MaterialToolbar
   lateinit var tvAllSize: TextView

   private val isMobileAdsInitializeCalled = AtomicBoolean(false)
   private var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager? = null

   /**
    * The adapter is created lazily on first use, which is in onCreate, so the activity is ready as
    * its context. The "SCREENSHOT" argument is passed unchanged to LargeAdapter.
    */
   private val dupAdapter by lazy { LargeAdapter(this@ShowDetailJunk, "SCREENSHOT") }
   /**
    * Selects which saved list is shown: 1 is duplicates, 2 to 5 are large image, video, audio and
    * other files, and 6 to 9 are unused files. Any other value leaves the list empty.
    */
   var check = 1
   private var width : Int = 0
   private var height : Int = 0
   var widthIcon: Int = 0
   var marginIcon: Int = 0
   private var imgList: ArrayList<ImageView>? = null

   /**
    * Caps the folder icons built in initialize. With the value 20, the loop adds 21 views before
    * it breaks.
    */
   var maxCountImageList = 20
   /**
    * Only the most recently started spiral animator is kept here, because each call to animation
    * overwrites it.
    */
   private var sprialAnimation: ValueAnimator? = null
   private var listDup:  ArrayList<ItemFiles>  = ArrayList()

   /**
    * Binds the views first, because the listeners, the title and the list loading below all use
    * them. Pref.init must run before any Pref read, including the "randomFile" lookup that picks
    * the branch.
    */
   @SuppressLint("ResourceType")
   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setContentView(R.layout.activity_show_detail_junk)
      rcvDupfile = findViewById(R.id.rcvDupfile)
      cbSelectAll = findViewById(R.id.cbSelectAll)
      btnClean = findViewById(R.id.btnClean)
      tvAllSize = findViewById(R.id.tvAllSize)
      toolbar = findViewById(R.id.toolbar)
      lnHome = findViewById(R.id.lnHome)
      imgFanClean = findViewById(R.id.imgFanClean)
      ripBatEffect = findViewById(R.id.ripBatEffect)
      rlFinish = findViewById(R.id.rlFinish)
      frmEffect = findViewById(R.id.frmEffect)

      Pref.init(this)
      Glide.with(this).load(R.drawable.ic_fan).into(imgFanClean)

      rcvDupfile.adapter = dupAdapter
      // Toggling select-all marks every adapter row and then recomputes the total, so the label
      // and button text always follow the selection.
      cbSelectAll.setOnCheckedChangeListener { _, b ->
         dupAdapter.checkedAll(b)
         setButtonToClean()
      }

      dupAdapter.onItemClick = object : OnItemClick {
         override fun onItemClickListener(view: View, pos: Int) {
            setButtonToClean()
         }
      }

      toolbar.setNavigationOnClickListener {
         finish()
      }

      // The mode falls back to 1, the duplicate view, when "randomFile" was never stored.
      check = Pref.getInt("randomFile",1)


      when (check) {
         1->{
            toolbar.setTitle(getString(R.string.txt_duplicate))
            showDupFile()
         } //dup file
         2->{
            toolbar.setTitle(getString(R.string.txt_largfile))
            showLargeImage()
         }
         3->{
            toolbar.setTitle(getString(R.string.txt_largfile))
            showLargeVideo()
         }
         4->{
            toolbar.setTitle(getString(R.string.txt_largfile))
            showLargeAudio()
         }
         5->{
            toolbar.setTitle(getString(R.string.txt_largfile))
            showLargeOtherFile()
         }
         6->{
            toolbar.setTitle(getString(R.string.txt_unused))
            showUnusedFile()
         }
         7->{
            toolbar.setTitle(getString(R.string.txt_unused))
            showUnusedFileImage()
         }
         8->{
            toolbar.setTitle(getString(R.string.txt_unused))
            showUnusedFileVideo()
         }
         9->{
            toolbar.setTitle(getString(R.string.txt_unused))
            showUnusedFileAudio()
         }
      }

       btnClean.setOnClickListener {
          // The button is disabled before deletion starts, so a second tap cannot queue another
          // AsyncTask over the same selection.
          btnClean.isEnabled = false
          cleanAll()

       }

      initAds()
   }

   /**
    * Each show method reads one Pref list and casts it to ArrayList<String>. An empty list loads
    * nothing, so the adapter stays empty and the button keeps its layout text.
    */
   private fun showDupFile(){
      val list = Pref.getList("listdupfile") as ArrayList<String>
      if(list.size >0){
         getDuplicateFile(list)
      }
   }

   /**
    * Modes 2 to 9 differ only in the Pref key they read. All of them go through getFiles, which
    * keeps at most 12 paths.
    */
   private fun showLargeOtherFile(){
      val list = Pref.getList("listother") as ArrayList<String>
      if(list.size >0){
         getFiles(list)
      }
   }
   private fun showUnusedFile(){
      val list = Pref.getList("lisunused") as ArrayList<String>
      if(list.size >0){
         getFiles(list)
      }
   }
   private fun showLargeImage(){
      val list = Pref.getList("listimage") as ArrayList<String>
      if(list.size >0){
         getFiles(list)
      }
   }
   private fun showLargeVideo(){
      val list = Pref.getList("listvideo") as ArrayList<String>
      if(list.size >0){
         getFiles(list)
      }
   }
   private fun showLargeAudio(){
      val list = Pref.getList("listaudio") as ArrayList<String>
      if(list.size >0){
         getFiles(list)
      }
   }
   private fun showUnusedFileImage(){
      val list = Pref.getList("lisunusedimage") as ArrayList<String>
      if(list.size >0){
         getFiles(list)
      }
   }
   private fun showUnusedFileVideo(){
      val list = Pref.getList("lisunusedvideo") as ArrayList<String>
      if(list.size >0){
         getFiles(list)
      }
   }
   private fun showUnusedFileAudio(){
      val list = Pref.getList("lisunusedaudio") as ArrayList<String>
      if(list.size >0){
         getFiles(list)
      }
   }

   /**
    * Sums the sizes of the selected rows through the adapter and shows the total twice: alone in
    * tvAllSize, and after the clean label on the button. For example, a 3 MB selection reads
    * "<clean>: " followed by the formatted size. The raw byte count is also stored under
    * "TOTAL_JUNK_CLEAN".
    */
   @SuppressLint("SetTextI18n")
   fun setButtonToClean() {
      val allSizeSelected: Long = dupAdapter.getAllSizeSelected()
      val sizeCLean = getString(R.string.txt_clean) + ": " + allSizeSelected.formatSize()

      tvAllSize.text =  allSizeSelected.formatSize()
      btnClean.text = sizeCLean
      Pref.putLong("TOTAL_JUNK_CLEAN", allSizeSelected)
   }

   fun isFileExist(filePath: String): Boolean {
      return File(filePath).exists()
   }

   private fun getFiles(f : MutableList<String>) {
      // File checks run on a background thread. The adapter update is posted to the main looper,
      // because views may only be changed on the UI thread.
      ensureBackgroundThread {
         var fl = f
         // Keeps only the first 12 paths. subList is a view over the caller's list and is only
         // read here.
         if( fl.size >= 12){
            fl = fl.subList(0, 12)
         }
         for (fff in fl) {
            // Paths whose file no longer exists are skipped, so the list can end up shorter than
            // 12 or empty.
            if (isFileExist(fff)) {
               val item = ItemFiles(true, File(fff).name, File(fff).length(), fff, File(fff).lastModified(),)
               listDup.add(item)
            }
         }
         Handler(Looper.getMainLooper()).post {
            Log.i("detail123", "listDup  $listDup")
            dupAdapter.items = listDup
            setButtonToClean()
         }
      }
   }

   private fun getDuplicateFile(f : MutableList<String>) {
      // The shared list is cleared before the background scan appends to it, so only this scan's
      // results reach the adapter.
      listDup.clear()
      ensureBackgroundThread {
         val listFile = ArrayList<String>()
         // SimilarFileWithDetail.find groups the given paths. Only groups with more than one file
         // are listed, and every member of such a group is added, including the first copy.
         val lisDup: List<GroupFileDup> = SimilarFileWithDetail.find(f)
         for (duplicate in lisDup) {
            if (duplicate.fileWithDetails.size > 1) {
               for (f2 in duplicate.fileWithDetails) {
                  // The non-null assertion throws if a group contains a null path, which ends the
                  // background work before the adapter is updated.
                  listFile.add(f2!!)
                  val item = ItemFiles(true, File(f2).name, File(f2).length(), f2, File(f2).lastModified(),)
                  listDup.add(item)
               }
            }
         }
         if (listFile.size > 150) {
            for (i in listFile.size - 1 downTo 150 + 1) {
               listFile.removeAt(i)
            }
         }
         Handler(Looper.getMainLooper()).post {
            Log.i("detail123", "listDup  $listDup")
            dupAdapter.items = listDup
            setButtonToClean()
         }
      }
   }

   private fun cleanAll() {
      // Deletion runs in doInBackground, off the main thread. The next screen is opened and this
      // activity finished in onPostExecute, which runs on the main thread once every selected file
      // has been passed to FileUtilss.deleteFile.
      @SuppressLint("StaticFieldLeak")
      val task: AsyncTask<Void?, Void?, Void?> = object : AsyncTask<Void?, Void?, Void?>() {
         override fun onPreExecute() {
            super.onPreExecute()
         }

         override fun doInBackground(vararg p0: Void?): Void? {
            for (info in ArrayList<JunkInfo>())
               (FileUtilss.deleteFile(File(info.path), this@ShowDetailJunk))
            for (file in dupAdapter.getItemSelected())
                FileUtilss.deleteFile(File(file.path), this@ShowDetailJunk)

            return null
         }

         override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)

            startActivity(
               Intent(
                  this@ShowDetailJunk,
                  JunkCleanEffect::class.java
               )
            )

            finish()
         }

      }
      task.execute()
   }

   /**
    * Runs the scan effect for 5600 ms, with a tick every 20 ms. Once less than 1600 ms remain,
    * that is after 4000 ms, the finish layout replaces the icon frame. When the timer ends,
    * startAc opens FinishClean.
    */
   private fun initScan() {
      initData()
      ripBatEffect.startRippleAnimation()
      val countDownTimer = object : CountDownTimer(5600, 20) {
         override fun onTick(millisUntilFinished: Long) {
            if (millisUntilFinished < 1600) {
               rlFinish.visibility = View.VISIBLE
               frmEffect.visibility = View.GONE
            }
         }

         override fun onFinish() {
           startAc()
         }
      }
      countDownTimer.start()
   }

   /**
    * Reads the screen size, then places folder icons at random spots. Each margin falls between
    * marginIcon and the screen width or height plus marginIcon. The icons start hidden, and
    * animation shows each one when its spiral begins.
    */
   fun initialize() {
      val displayMetrics = DisplayMetrics()
      (getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)

      this.width = displayMetrics.widthPixels
      this.height = displayMetrics.heightPixels
      imgList = java.util.ArrayList<ImageView>()
      var i = 1
      // The loop breaks after adding the icon where i exceeds maxCountImageList. With 20, that
      // gives 21 icons (i = 1..21), not 65.
      while (i < 66) {
         val imageView = ImageView(this)
         imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_folder))
         val layoutParams = FrameLayout.LayoutParams(this.widthIcon, this.widthIcon)
         layoutParams.leftMargin = (Math.random() * width + (marginIcon)).toInt()
         layoutParams.topMargin = (Math.random() * height + (marginIcon)).toInt()
         frmEffect.addView(imageView, layoutParams)
         imageView.visibility = View.GONE
         imgList!!.add(imageView)
         if (i > maxCountImageList) {
            break
         }
         i++
      }
   }

   /**
    * The icon size and margin must be converted from dp before initialize uses them for layout
    * params. That is why they are set first.
    */
   private fun initData() {
      widthIcon = FileUtilss.dp2px(this, 38f)
      marginIcon = FileUtilss.dp2px(this, 75f)
      this.initialize()
      startSpiralAnimation()
   }

   private fun startSpiralAnimation() {
      try {
         var i = 0
         // Tops the list up to maxCountImageList with ImageViewLeaf views inserted at the front.
         // After initialize leaves 21 icons, abs(20 - 21) = 1, so one leaf is added, giving 22.
         val abs = Math.abs(maxCountImageList - imgList!!.size)
         while (i < abs) {
            val imageView = ImageView(this)
            val layoutParams = ImageViewLeaf.getImageLeaf(
              this,
               imageView,
               this.widthIcon,
               this.widthIcon,
               (Math.random() * width + (marginIcon)).toInt()
            )
            imageView.visibility = View.GONE
            frmEffect.addView(imageView, layoutParams)
            imgList!!.add(0, imageView)
            i++
         }
      } catch (e: java.lang.Exception) {
         e.printStackTrace()
      }

      val rotateAnimation: RotateAnimation = RotateAnimation(
         0F, 360F,
         Animation.RELATIVE_TO_SELF, 0.5F,
         Animation.RELATIVE_TO_SELF, 0.5F
      )
      // A full turn every 100 ms, repeated forever with a linear interpolator, spins the fan at a
      // steady 10 turns per second.
      rotateAnimation.repeatCount =  Animation.INFINITE
      rotateAnimation.duration = 100
      rotateAnimation.interpolator = LinearInterpolator()
      imgFanClean.startAnimation(rotateAnimation)

      // The icon animations begin 500 ms later. Each icon's index sets its start delay, so they
      // set off one after another.
      Handler().postDelayed({
         var i = 0
         for (iv in imgList!!) {
            animation(iv, i, imgList!!.size)
            i++
         }

      }, 500)
   }

   /**
    * Builds a Coordinate animator that moves icon iv from its layout spot into the fan. Icon i
    * waits i*200 ms and then runs for 1000 ms. With 22 icons, the last one starts 4200 ms after
    * the 500 ms post.
    */
   fun animation(iv: View, i: Int, imgListSize: Int) {
      val layoutParams = iv.layoutParams as FrameLayout.LayoutParams
      val coordinate = Coordinate()
      coordinate.x = layoutParams.leftMargin.toDouble()
      coordinate.y = layoutParams.topMargin.toDouble()
      // The distance from the icon's top-left corner to the screen centre, offset by 50 px,
      // becomes the starting spiral radius.
      coordinate.distance = sqrt((((width / 2 - layoutParams.leftMargin - 50) * (width / 2 - layoutParams.leftMargin - 50)
              + (height / 2 - layoutParams.topMargin - 50) * (height / 2 - layoutParams.topMargin - 50))).toDouble())
      val coordinate2 = Coordinate()
      // The end value is a translation, not a position: x moves the icon to the horizontal centre,
      // and y moves it to the fan's vertical centre, both less 50 px.
      coordinate2.x = (width / 2 - layoutParams.leftMargin - 50).toDouble()
      coordinate2.y =
         ((imgFanClean.y + imgFanClean.layoutParams.height / 2 - layoutParams.topMargin - 50.0f).toDouble())
      coordinate2.distance = coordinate.distance
      val coordinate3 = Coordinate()
      // A reference point one radius to the right of the end point gives the angle calculation a
      // fixed direction.
      coordinate3.x = coordinate2.x + coordinate2.distance
      coordinate3.y = coordinate2.y

      // Moves the icon along a shrinking spiral around coordinate3 toward the fan
      sprialAnimation = ValueAnimator.ofObject(TypeEvaluator<Coordinate> { f, coordinate, t1 ->
         val coordinate4 = Coordinate()
         // These calls run on every frame, inside the evaluator.
         coordinate.info()
         t1.info()
         val distanceXY = Coordinate.distanceXY(t1, coordinate)
         val distanceXY2 = Coordinate.distanceXY(t1, coordinate3)
         val distanceXY3 = Coordinate.distanceXY(coordinate, coordinate3)
         // Uses the law of cosines on the triangle of end point, start value and reference point
         // to get the angle at the end point, then takes it from 180 degrees. The acos argument is
         // not clamped.
         val degrees: Float = Math.toDegrees(
            PI - acos(
               (distanceXY * distanceXY + distanceXY2 * distanceXY2
                       - distanceXY3 * distanceXY3) / (2.0 * distanceXY * distanceXY2)
            )
         ).toFloat()
         // The angle advances one full turn over the animation, from a 120 degree offset plus the
         // computed angle. For example, at f = 0.5 with degrees 30, it is (180 + 120 + 30) % 360 =
         // 330.
         val dd = ((360f * f + 120f + degrees) % 360).toDouble()
         val rd = Math.toRadians(dd).toFloat()
         val di = 1.0f - f
         // The radius shrinks in a straight line with (1 - f), so at f = 1 the point lands exactly
         // on the end translation.
         coordinate4.x = (t1.x + cos(rd.toDouble()) * (di * coordinate.distance).toFloat()).toFloat().toDouble()
         coordinate4.y = (t1.y + (di * coordinate.distance).toFloat() * sin(rd.toDouble())).toFloat().toDouble()
         coordinate4.degree = dd
         // The scale, which also sets the alpha below, falls toward 0.3 as f nears 1. It uses the
         // end value's scale field, which this code does not set.
         coordinate4.scale = (0.3f + t1.scale * di)
         coordinate4
      }, coordinate, coordinate2)

      sprialAnimation!!.addUpdateListener { valueAnimator ->
         val coordinate = valueAnimator.animatedValue as Coordinate
         iv.translationX = coordinate.x.toFloat()
         iv.translationY = coordinate.y.toFloat()
         iv.rotation = coordinate.degree.toFloat()
         iv.scaleX = coordinate.scale
         iv.scaleY = coordinate.scale
         iv.alpha = coordinate.scale
      }

      // The stagger is set per icon index, and the AccelerateInterpolator speeds each icon up as
      // it nears the centre.
      sprialAnimation!!.startDelay = (i * 200).toLong()
      sprialAnimation!!.duration = 1000
      sprialAnimation!!.setInterpolator(AccelerateInterpolator())

      // Only the last icon's end triggers the fan shrink. All other icons just remove themselves
      // from the frame when they finish.
      if (i == imgListSize - 1) {
         sprialAnimation!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
               iv.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(p0: Animator) {
               frmEffect.removeView(iv)
               // FileUtilss.scaleView receives the fan, 1.08f, 0.0f and 400, along with a listener
               // whose start callback performs the process pass below.
               FileUtilss.scaleView(
                  imgFanClean,
                  1.08f,
                  0.0f,
                  400,
                  object : Animation.AnimationListener {
                     override fun onAnimationEnd(animation: Animation) {
                     }

                     override fun onAnimationRepeat(animation: Animation) {
                     }

                     override fun onAnimationStart(animation: Animation) {

                  // Lists every installed app and calls killBackgroundProcesses for each one that
                  // lacks FLAG_SYSTEM and is not this package. Any exception is printed, which
                  // ends the remaining loop.
                  try {
                     val applicationInfos =
                        this@ShowDetailJunk.packageManager.getInstalledApplications(0)
                     val forceStopPackage = getSystemService(ACTIVITY_SERVICE) as ActivityManager
                     for (appInfo in applicationInfos) {
                        if (!(appInfo.flags and ApplicationInfo.FLAG_SYSTEM == 1 || appInfo.packageName == "mrt.battery.health")) {
                           forceStopPackage.killBackgroundProcesses(appInfo.packageName)
                        }
                     }
                  } catch (e: Exception) {
                     e.printStackTrace()
                  }
               }

                  })
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }
         })

      } else {
         sprialAnimation!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
               iv.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(p0: Animator) {
               frmEffect.removeView(iv)
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }
         })
      }
      sprialAnimation!!.start()
   }

   private fun startAc() {
      // The scan flow closes this activity after starting FinishClean, so pressing back does not
      // return to the scan.
      startActivity(Intent(this, FinishClean::class.java))
      finish()
   }

   //    Ads
   private fun initAds(){
      // Ads are set up only when "IN_APP" is false. Consent is requested, and the SDK is started
      // from the consent callback and also right away if consent was already given. Either path
      // may run first.
      if (!Pref.getBoolean("IN_APP", false)) {
         googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this)
         googleMobileAdsConsentManager!!.gatherConsent(this){ consentError ->
            if (googleMobileAdsConsentManager!!.canRequestAds()) {
               initializeMobileAdsSdk()
            }
         }
         if (googleMobileAdsConsentManager!!.canRequestAds()) {
            initializeMobileAdsSdk()
         }

      }
   }

   //    Init Ads
   private fun initializeMobileAdsSdk() {
      // getAndSet makes the first caller the only one that reaches MobileAds.initialize. Later
      // calls from the consent callback or from initAds return at once.
      if (isMobileAdsInitializeCalled.getAndSet(true)) {
         return
      }
      MobileAds.initialize(this)
   }

}
