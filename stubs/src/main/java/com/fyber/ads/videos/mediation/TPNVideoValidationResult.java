// Stand-in for the mediation host's video validation results.
package com.fyber.ads.videos.mediation;

public enum TPNVideoValidationResult {
    Success,
    Error
}
