package com.qualezo.applock.stronglock.view.locking.fragment;
