# One app of the more-apps list (MoreCountServer reads every *.app file here, in file-name order).
name=Secret Notes
title=Secret Notes
description=Notes behind a passcode
package_name=com.qualezo.notes
icon=notes.png
