package com.calnolix.calnolix.models
