package com.cylerix.olo.domain.auth

/**
 * Use case for checking profile completeness
 */
interface CheckProfileCompletenessUseCase {

  /**
   * Checks if profile details are complete or not.
   */
  suspend fun run(): ProfileCompleteness

}
