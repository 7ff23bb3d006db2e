/*
 * Computes an int status code from a protocol object of type g and a BinInfo, returning 0 when
 * either is null or when dfuProtocol.Ooooo00 is neither 5 nor 9. For pack files it scans
 * sub-images whose binId is 2048, groups them by bitNumber below 16 or not, and compares the
 * groups found against dfuProtocol.o000OOo. For a single file it looks for binId 2048 among the
 * input streams instead. The caller interprets the code.
 */
package app.dfu.image;

import com.realsil.sdk.dfu.transfer.g;

import java.util.List;

import dfu.info.BinInfo;

public class SectionChecker {

    public static int checkSectionStatus(g dfuProtocol, BinInfo binInfo) {
        int retval = 0;
        if (dfuProtocol != null && binInfo != null) {
            // Only values 5 and 9 are examined; any other value skips the switch and leaves 0.
            switch (dfuProtocol.Ooooo00) {
                case 5:
                case 9:
                    if (binInfo.isPackFile) {
                        List<ImageInfo> infos = binInfo.subFileInfos;
                        // A pack file whose sub-file list is null or empty gives 17.
                        if (infos != null && infos.size() > 0) {
                            boolean isBankChecked0 = false;
                            boolean isBankChecked1 = false;
                            for (ImageInfo info : infos) {
                                if (info.binId == 2048) {
                                    // bitNumber 0..15 marks the first group and 16 or more the
                                    // second; several matches in one group count once.
                                    if (info.bitNumber < 16) {
                                        isBankChecked0 = true;
                                    } else {
                                        isBankChecked1 = true;
                                    }
                                }
                            }
                            // With o000OOo == 2 the second group decides: binId 2048 images at
                            // bitNumbers 3 and 20 give 0, only at 3 gives 18, and none gives 34.
                            if (dfuProtocol.o000OOo == 2) {
                                if (isBankChecked1) {
                                    retval = 0;
                                } else if (isBankChecked0) {
                                    retval = 18;
                                } else {
                                    retval = 34;
                                }
                            } else if (dfuProtocol.o000OOo == 1) {
                                if (isBankChecked0) {
                                    retval = 0;
                                } else if (isBankChecked1) {
                                    retval = 18;
                                } else {
                                    retval = 34;
                                }
                            } else {
                                // Any other o000OOo value gives 33 if either group holds a binId
                                // 2048 image, else 0.
                                if (isBankChecked0 || isBankChecked1) {
                                    retval = 33;
                                } else {
                                    retval = 0;
                                }
                            }
                        } else {
                            retval = 17;
                        }
                    } else {
                        // For a non-pack file any nonzero o000OOo gives 48 without looking at the
                        // streams.
                        if (dfuProtocol.o000OOo != 0) {
                            retval = 48;
                        } else {
                            List<BinInputStream> binInputStreams = binInfo.binInputStreams;
                            boolean isBankChecked = false;
                            // A null or empty stream list leaves 0; otherwise the loop stops at
                            // the first stream with binId 2048, which gives 33.
                            if (binInputStreams != null && binInputStreams.size() > 0) {
                                for (BinInputStream bInputStream : binInputStreams) {
                                    if (bInputStream.getBinId() == 2048) {
                                        isBankChecked = true;
                                        break;
                                    }
                                }
                                if (isBankChecked) {
                                    retval = 33;
                                }
                            }
                        }
                    }
                    break;
            }
        }
        return retval;
    }
}
