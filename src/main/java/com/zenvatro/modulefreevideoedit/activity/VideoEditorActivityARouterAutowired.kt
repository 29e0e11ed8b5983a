/*
 * Fills VideoEditorActivity's actionName and titleName from the extras "ACTION_NAME" and
 * "TITLE_NAME" of the launching intent. Each field keeps its current value when the intent has no
 * extras or lacks that key.
 */
package com.zenvatro.modulefreevideoedit.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoEditorActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if inject receives anything other than this activity.
    val substitute = target as VideoEditorActivity
    substitute.actionName = if (substitute.intent.extras == null) substitute.actionName else substitute.intent.extras!!.getString("ACTION_NAME", substitute.actionName)
    substitute.titleName = if (substitute.intent.extras == null) substitute.titleName else substitute.intent.extras!!.getString("TITLE_NAME", substitute.titleName)
  }
}
