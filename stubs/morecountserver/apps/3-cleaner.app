name=Quick Cleaner
title=Quick Cleaner
description=Clear caches in one tap
package_name=com.qualezo.cleaner
icon=cleaner.png
