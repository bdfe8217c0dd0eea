package mrt.battery.health.assitive.flashlight

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import mrt.battery.health.databinding.ActivityFlashBinding
import mrt.battery.health.extentions.viewBinding

/** Flashlight: the button turns the torch of the first camera with a flash unit on and off. */
class FlashActivity : AppCompatActivity() {
    private val binding by viewBinding(ActivityFlashBinding::inflate)
    private lateinit var cameraManager: CameraManager
    private var cameraId: String? = null
    private var torchOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
        cameraId = cameraManager.cameraIdList.firstOrNull {
            cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
        }
        binding.flashlightBtn.setOnClickListener {
            val id = cameraId ?: return@setOnClickListener
            torchOn = !torchOn
            cameraManager.setTorchMode(id, torchOn)
            binding.flashlightBtn.isActivated = torchOn
        }
    }
}
