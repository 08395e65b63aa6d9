/*
 * Each call of this module-internal lambda creates a new ConsultRepository.
 */
package com.garlelin.consult.net

internal val mRepositoryFactory: () -> ConsultRepository = { ConsultRepository() }
