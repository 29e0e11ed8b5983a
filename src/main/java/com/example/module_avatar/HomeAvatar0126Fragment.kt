/*
 * Builds the avatar home screen in initView. Three editing buttons each open a single-image picker
 * through selectImage and, once a picture is chosen, start ImageEdit0126Activity with its path and
 * the matching ImageEdit0126ViewMode. Other buttons open the camera and more-avatars screens, and
 * a list adapter shows avatar data from the view model, opening a detail screen for a tapped item.
 */
package com.example.module_avatar

import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.PicSelector
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.example.module_avatar.adapter.AvatarAdapter
import com.example.module_avatar.databinding.D0116FragmentHomeAvatarBinding
import com.example.module_avatar.model.AvatarViewModel
import com.example.module_camera_filter.CameraActivity

class HomeAvatar0126Fragment :
    BaseFragment<AvatarViewModel, D0116FragmentHomeAvatarBinding>(
        D0116FragmentHomeAvatarBinding::inflate,
        AvatarViewModel::class.java
    ) {


    override fun initView() {

        setTopView(binding.tvTitle)

        //涂鸦
        binding.lTuYa.setOnClickListener {
            // The three editing buttons differ only in the mode passed to the editor.
            selectImage {
                ImageEdit0126Activity.start(context, it, ImageEdit0126ViewMode.TuYa)
            }
        }
        //文字
        binding.lWenZi.setOnClickListener {
            selectImage {
                ImageEdit0126Activity.start(context, it, ImageEdit0126ViewMode.WenZi)
            }
        }
        //贴纸
        binding.lTieZhi.setOnClickListener {
            selectImage {
                ImageEdit0126Activity.start(context, it, ImageEdit0126ViewMode.TieZhi)
            }
        }

        //画面拍摄
        binding.lBgCamera.setOnClickListener {
            goActivity(CameraActivity::class.java)
        }

        binding.tvMore.setOnClickListener {
            goActivity(AvatarMore0126Activity::class.java)
        }



        val adapter = AvatarAdapter().apply {
            setOnClickListener {
                AvatarDetail0126Activity.start(context, it)
            }
        }

        binding.rv.adapter = adapter


        // The adapter is attached first, so the list this callback receives replaces its contents
        // when the view model delivers it.
        model.getDefaultAvatarData(0 to 32) {
            adapter.setNewData(it)
        }




        //原生信息流广告
        initInformationFlowAd(binding.adFlow)
    }


    /**
     * requireContext throws if the fragment is detached, so call this only while attached, as the
     * click listeners do.
     */
    private fun selectImage(callback: (path: String) -> Unit) {
        PicSelector.Build(requireContext())
            .isSingleMode(true)
            .selectType(PictureSelectorUtils.SelectType.Image)
            .setResultListener {
                callback.invoke(it.realPath)
            }
            .build()
    }

}
