package com.example.module.tongkuan.ui

import androidx.recyclerview.widget.GridLayoutManager

import com.aijianji.lib_photoedit.utils.gone
import com.aijianji.lib_photoedit.utils.visible
import com.lansadex.lib_base.app.BaseFragment
import com.example.module.tongkuan.adapter.TemplateDraftAdapter
import com.example.module.tongkuan.data.vm.TemplateEditModel
import com.example.module.tongkuan.databinding.ModuleTemplateFragmentDraftLayoutBinding
import com.example.module.tongkuan.ui.ver2.CutTheSameTemplateActivity2
import com.example.module.tongkuan.utils.TempOperationUtils

/**
 * The drafts page: the saved drafts, newest first; a tapped draft opens in the editor, a copy is
 * a new draft beside the old one.
 */
class TemplateDraftFragment :
    BaseFragment<TemplateEditModel, ModuleTemplateFragmentDraftLayoutBinding>(
        ModuleTemplateFragmentDraftLayoutBinding::inflate,
        TemplateEditModel::class.java
    ), TempOperationUtils.DraftOperationListener {

    override fun initView() {
        val draftAdapter = TemplateDraftAdapter(requireContext(), emptyList())
        draftAdapter.setOnListClickListener { _, draft ->
            CutTheSameTemplateActivity2.start(context, null, emptyList(), draft)
        }
        draftAdapter.onCopyClick = { model.copyDrafts(it) }
        draftAdapter.onDeleteClick = { model.deleteDrafts(it) }
        binding.rvDraftView.layoutManager = GridLayoutManager(context, 3)
        binding.rvDraftView.adapter = draftAdapter
        model.draftListData.observe(viewLifecycleOwner) { drafts ->
            draftAdapter.refreshData(drafts)
            if (drafts.isEmpty()) binding.errorTipsView.visible() else binding.errorTipsView.gone()
        }
        TempOperationUtils.draftOperationListener = this
    }

    /** The list is read again each time the page shows, e.g. back from the editor that saved one. */
    override fun onResume() {
        super.onResume()
        model.loadDrafts()
    }

    override fun refreshDrafts() {
        model.loadDrafts()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (TempOperationUtils.draftOperationListener === this) {
            TempOperationUtils.draftOperationListener = null
        }
    }
}
