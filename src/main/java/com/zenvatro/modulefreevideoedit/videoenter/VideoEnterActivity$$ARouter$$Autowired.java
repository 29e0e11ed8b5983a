/*
 * Fills VideoEnterActivity's moviepath field from the "moviepath" intent extra when the activity
 * calls ARouter's inject. The field is in the same package, which lets this class set it directly.
 */
package com.zenvatro.modulefreevideoedit.videoenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoEnterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoEnterActivity substitute = (VideoEnterActivity)target;
    // If there are no extras, or no "moviepath" key, the field keeps its current value, which
    // starts as "".
    substitute.moviepath = substitute.getIntent().getExtras() == null ? substitute.moviepath : substitute.getIntent().getExtras().getString("moviepath", substitute.moviepath);
  }
}
