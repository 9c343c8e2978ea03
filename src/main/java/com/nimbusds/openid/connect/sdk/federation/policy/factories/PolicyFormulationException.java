package com.nimbusds.openid.connect.sdk.federation.policy.factories;

/**
 * The policy formulation exception.
 */
public class PolicyFormulationException extends Exception {}
