package com.lansadex.module_host

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.zenvatro.modulefreevideoedit.videoenter.VideoEnterActivity

/** The video tools: the functions of the free editor's hub; a tap opens the hub on that function. */
class VideoToolsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ListView(requireContext()).apply {
            // the hub's function names, in the order of its "editType" index
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, FUNCTIONS)
            // The list position is sent as editType, e.g. a tap on 视频拼接 (position 3) sends 3.
            setOnItemClickListener { _, _, position, _ ->
                startActivity(Intent(context, VideoEnterActivity::class.java).putExtra("editType", position))
            }
        }

    companion object {
        /**
         * Inserting or moving a name shifts the index sent for every entry after it.
         */
        val FUNCTIONS = listOf("视频剪辑", "视频滤镜", "视频裁剪", "视频拼接", "视频变速", "视频特效", "视频贴纸", "视频倒放", "视频配音")
    }
}
