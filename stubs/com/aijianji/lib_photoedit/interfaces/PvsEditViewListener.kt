// Stand-in for com.aijianji.lib_photoedit.interfaces.PvsEditViewListener (poster editor library,
// not served by any registry here): told which layer a tap on the PvsEditView picked.
package com.aijianji.lib_photoedit.interfaces

import com.aijianji.lib_photoedit.entity.PvsLayer

interface PvsEditViewListener {
    fun onClickLayer(pvsLayer: PvsLayer)
}
