package com.lansadex.module_album.ui.video

import android.app.Activity
import com.lansadex.module_album.data.VideoAlbumEntity

// The names PrivateVideoAlbumActivity and the dialog binders of this package call for their parts:
// each is one of this package's classes under that name. A dialog's binder gets the activity the
// dialog opens on (DialogUtils.createCustomDialog's root) and the dialog's layout id.

internal fun onVideosPicked(activity: PrivateVideoAlbumActivity) = AddVideosCallback(activity)

/**
 * Each call makes a new listener, holding the item it was made for.
 */
internal fun editClickListener(activity: PrivateVideoAlbumActivity, item: VideoAlbumEntity) =
    ItemEditClickListener(activity, item)

/**
 * root must be a PrivateVideoAlbumActivity; any other Activity throws ClassCastException.
 */
internal fun checkPasswordBinder(root: Activity, id: Int, callback: () -> Unit) =
    CheckPasswordBindView(id, root as PrivateVideoAlbumActivity, callback)

/**
 * Each call returns a new callback, so dialogs share no callback state.
 */
internal fun checkPasswordLifecycleCallback() = CheckPasswordDialogCallback()

internal fun editEventBinder(root: Activity, id: Int, entity: VideoAlbumEntity) =
    EditEventDialogBind(id, root as PrivateVideoAlbumActivity, entity)

internal fun editEventLifecycleCallback() = EditEventDialogCallback()

/**
 * Argument order differs here: entity comes before id, and the binder gets the entity before the
 * activity.
 */
internal fun resetNameBinder(root: Activity, entity: VideoAlbumEntity, id: Int) =
    ResetNameBindView(id, entity, root as PrivateVideoAlbumActivity)

internal fun resetNameLifecycleCallback() = ResetNameDialogCallback()

internal fun deleteBinder(root: Activity, entity: VideoAlbumEntity, id: Int) =
    DeleteEntityDialogBind(id, entity, root as PrivateVideoAlbumActivity)

internal fun deleteLifecycleCallback() = DeleteEntityDialogCallback()

internal fun deleteListBinder(root: Activity, id: Int, entities: List<VideoAlbumEntity>) =
    BatchDeleteDialogBind(id, root as PrivateVideoAlbumActivity, entities)

internal fun deleteListLifecycleCallback() = DeleteBatchDialogCallback()

internal fun resetPasswordBinder(root: Activity, id: Int) =
    ResetPasswordBindView(id, root as PrivateVideoAlbumActivity)

internal fun resetPasswordLifecycleCallback() = ResetPasswordDialogCallback()

// The edit sheet's actions (EditEventDialogBind): move back to the video list (simi off), rename, delete.
typealias MoveToListClick = ToggleSimiClickListener
/**
 * These are aliases, not new types: each click is the very class it names.
 */
typealias ResetEventClick = ResetNameRequestClickListener
typealias DeleteEventClick = DeleteRequestClickListener

// The password-setting dialog's cancel (CreatePasswordBindView).
typealias CreatePasswordCancelClickListener = CancelResetPasswordClickListener
