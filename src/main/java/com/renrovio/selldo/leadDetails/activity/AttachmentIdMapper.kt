/*
 * Function object that maps an attachment response to its id as text.
 */
package com.renrovio.selldo.leadDetails.activity

import com.renrovio.selldo.model.leadModel.AttachmentByFolderResponse

internal object AttachmentIdMapper : (AttachmentByFolderResponse) -> CharSequence {
    override fun invoke(attach: AttachmentByFolderResponse): CharSequence = attach.id
}
