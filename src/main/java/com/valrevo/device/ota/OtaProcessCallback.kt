package com.valrevo.device.ota

import app.device2.FileProgressListener

/**
 * Progress of a firmware update as the device manager reports it: the whole transfer, the file
 * being sent, then completion or the error.
 */
interface OtaProcessCallback : FileProgressListener
