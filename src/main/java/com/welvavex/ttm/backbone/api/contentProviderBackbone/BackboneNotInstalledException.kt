package com.welvavex.ttm.backbone.api.contentProviderBackbone

/**
 * Thrown by [BackboneContentResolver] while the backbone provider is not on the device.
 */
class BackboneNotInstalledException : Exception("The backbone provider is not installed")
