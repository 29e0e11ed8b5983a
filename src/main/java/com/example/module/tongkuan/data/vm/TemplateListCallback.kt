/*
 * Merges one page of template results into the ViewModel. A refresh load clears the cached list
 * first, non-empty pages are appended and the whole list is reposted, and the page counter
 * advances only after data arrives. Empty or null results become error codes chosen by page: on
 * page 1 they mean no data or load failure, and on later pages they mean no more data.
 */
package com.example.module.tongkuan.data.vm

import com.blankj.utilcode.util.ToastUtils
import com.example.module.tongkuan.data.entity.TemplateInfoEntity
import com.example.module.tongkuan.utils.BaseCallbackListener

class TemplateListCallback(
    private val loadType: Int,         // 加载类型，例如首次加载或分页加载
    private val model: TemplateEditModel // ViewModel 实例
) :
    BaseCallbackListener<List<TemplateInfoEntity>> {

    override fun onHandlerStart() {
    }

    override fun onSuccess(data: List<TemplateInfoEntity>?) {
        if (data != null) {
            // 加载类型为 3 时清空列表
            if (loadType == TemplateEditModel.LOAD_TYPE_REFRESH) {
                // Clearing happens before the empty check, so a refresh that returns an empty list
                // leaves the list empty without reposting it.
                model.templateList.clear()
            }

            // 添加模板列表数据
            if (data.isNotEmpty()) {
                model.templateList.addAll(data)
                model.templateListData.postValue(model.templateList) // 更新 LiveData
            }

            // 检查是否需要更新加载请求错误状态
            if (model.currentPage == 1 && data.isEmpty()) {
                // 第一页没有数据
                model.loadRequestError.postValue(TemplateEditModel.ERROR_NO_DATA)
            }

            if (model.currentPage > 1 && data.isEmpty()) {
                model.loadRequestError.postValue(TemplateEditModel.ERROR_NO_MORE_DATA)
            }

            // 如果有数据，增加页码
            if (data.isNotEmpty()) {
                // For example, page 1 with 20 items appends them and moves to page 2; an empty
                // page 2 then posts ERROR_NO_MORE_DATA and stays on 2.
                model.currentPage++
            }
        } else {
            // 数据为空时，根据页码更新状态
            if (model.currentPage > 1) {
                model.loadRequestError.postValue(TemplateEditModel.ERROR_NO_MORE_DATA)
            } else {
                model.loadRequestError.postValue(TemplateEditModel.ERROR_TEMPLATE_DATA_LOAD_FAILED)
            }

        }
    }

    override fun onFailed(error: String?) {
        // 处理加载失败的情况并显示 Toast
        error?.let {
            ToastUtils.showShort(it)
        }
        model.loadRequestError.postValue(TemplateEditModel.ERROR_TEMPLATE_DATA_LOAD_FAILED)
    }
}
