name=Photo Vault
title=Photo Vault
description=Hide photos and videos
package_name=com.qualezo.photovault
icon=vault.png
