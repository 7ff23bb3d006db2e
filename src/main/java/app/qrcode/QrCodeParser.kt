/*
 * Pulls a MAC address and a device type, model or name out of scanned QR text written as labelled
 * fields such as MAC:, SN:, TYPE:, MODEL:, CODE: and NAME:. Each parser compiles its own regular
 * expression and returns null when the text does not match. parseAnyFormat tries the layouts in a
 * fixed order (TYPE, then CODE with NAME, then MODEL, then a bare MAC with SN) and returns the
 * first result.
 */
package app.qrcode

import com.valrevo.bind.bean.QRCodeInfo
import java.util.regex.Pattern

object QrCodeParser {
    fun parseMac(result: String): String? {
        // The MAC group is greedy, so it runs up to the last " SN:" in the text; for example,
        // "MAC:AA SN:1" yields "AA".
        val pattern = Pattern.compile(".*?MAC:(.*) SN:.*")
        val mather = pattern.matcher(result)
        return if (mather.find()) mather.group(1)!! else null
    }

    fun parseTypeOrModel(result: String): String? {
        // Falls back to the MODEL layout only when no TYPE field matched.
        var string: String? = parseType(result) ?: run {
            val pattern = Pattern.compile(".*?MAC:(.*) SN:.* MODEL:(.*)")

            val mather = pattern.matcher(result)
            if (mather.find()) mather.group(2)!! else null
        }
        return string
    }

    fun parseType(result: String?): String? {
        val pattern = Pattern.compile(".*?MAC:(.*) SN:.* TYPE:(.*)")
        val mather = pattern.matcher(result)
        return if (mather.find()) mather.group(2)!! else null
    }



    fun parseMacType(result: String?): QRCodeInfo? {
        val pattern = Pattern.compile(".*?MAC:(.*) SN:.* TYPE:(.*)")
        val matcher = pattern.matcher(result)
        if (matcher.find()) {
            val mac = matcher.group(1)!!
            val type = matcher.group(2)!!
            return QRCodeInfo(mac, type)
        }
        return null
    }
    fun parseWatchInfo(result:String?): QRCodeInfo? {
        val pattern = Pattern.compile(".*?MAC:(.*) SN:.*")
        val mather = pattern.matcher(result)
        if (mather.find()){
            val type = "TE_Watch"
            val mac = mather.group(1)!!
            return QRCodeInfo(mac, type).apply {
                // This pattern has one group, so groupCount is 1 and name is set to null.
                name = if (mather.groupCount() >= 3) mather.group(3) else null
            }
        }
        return null
    }

    fun parseMacModel(result:String?): QRCodeInfo? {
        val pattern = Pattern.compile(".*?MAC:(.*) SN:.* MODEL:(.*)")
        val mather = pattern.matcher(result)
        if (mather.find()){
            val mac = mather.group(1)!!
            var model = mather.group(2)!!
            // Model SW2103 is reported as OY08C, and every other model passes through unchanged.
            if(model=="SW2103"){
                model="OY08C"
            }
            return QRCodeInfo(mac, model).apply {
                name = if (mather.groupCount() >= 3) mather.group(3) else null
            }
        }
        return null
    }

    fun parseAnyFormat(result:String): QRCodeInfo? {
        return parseMacType(result)
            ?: parseCodeName(result)
            ?: parseMacModel(result)
            ?: parseWatchInfo(result)
    }

    fun parseCodeName(result: String?):QRCodeInfo?{
        val pattern = Pattern.compile(".*?MAC:(.*) CODE:(.*) SN:.* NAME:(.*)")
        val matcher = pattern.matcher(result)
        if (matcher.find()){
            val sb = StringBuilder()
            val tmpMac = matcher.group(1)!!
            // insert ':' after every two characters of the raw MAC
            var i = 0
            // For a 12-character MAC such as AABBCCDDEEFF, the first five pairs each get a colon.
            // The pass at i = 10 appends the last pair bare, and the pass at i = 12 appends an
            // empty string, giving AA:BB:CC:DD:EE:FF.
            while (i <= tmpMac.length) {
                if (i + 2 < tmpMac.length - 1) {
                    val tmpStr = tmpMac.substring(i, i + 2)
                    sb.append(tmpStr).append(":")
                } else {
                    val tmpStr = tmpMac.substring(i, tmpMac.length)
                    sb.append(tmpStr)
                }
                i += 2
            }
            val mac = sb.toString()
            val code = matcher.group(2)!!
            // Only code 182347 gives a result, typed OY16; any other code returns null even though
            // the text matched.
            if(code=="182347"){
                val type = "OY16"
                // The MAC is upper-cased, and underscores in the name become spaces.
                val tmpMacs = mac.uppercase()
                return QRCodeInfo(tmpMacs, type).apply {
                    name = matcher.group(3)?.replace("_"," ")
                }
            }

        }
        return null
    }
}
